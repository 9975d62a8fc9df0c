/*
 * Loads a level from an XML asset through AndEngine's LevelLoader. It registers two handlers
 * before parsing. The "level" handler builds the background sprite and records the allowed move
 * count, and the "entity" handler places each block entry into the map matrix. Both handlers do
 * their work through side effects on managers held by MainGameActivity.
 */
package com.melnozo.ap.utils;

import com.altetra.gos.AERAnimatedSprite;
import com.melnozo.ap.MainGameActivity;
import com.melnozo.ap.entities.Block;
import com.melnozo.ap.managers.EntityManager;
import com.melnozo.ap.managers.TFATextureManager;

import java.io.IOException;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.SAXUtils;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.xml.sax.Attributes;

public class XMLParser implements IGameConstants.ILevelConstants, IGameConstants, IGameConstants.IGameLayers {

	private final MainGameActivity mMain;

	/**
	 * Replaced on every loadLevelTextures call, together with the handlers registered for that
	 * call.
	 */
	private LevelLoader mLevelLoader;
	
	public XMLParser(MainGameActivity main) {
		mMain = main;
	}

	public void loadLevelTextures(final String level) throws IOException {

		final EntityManager entityManager = mMain.getEntityManager();
		final TFATextureManager textureManager = mMain.getTextureManagerMMS();

		this.mLevelLoader = new LevelLoader("level/");

		this.mLevelLoader.registerEntityLoader("level", new IEntityLoader() {
			
			@Override
			public IEntity onLoadEntity(String pEntityName,
					Attributes pAttributes) {

				// getAttributeOrThrow fails when the attribute is missing, so a level element
				// without background or no_of_moves stops the load. A non-numeric no_of_moves
				// fails in parseInt.
				String tag = SAXUtils.getAttributeOrThrow(pAttributes, "background");
				TiledTextureRegion region = textureManager.getTiledTextureRegion(tag);
				// The sprite is fixed at the origin with size 1728 by 1080, whatever the size of
				// the texture region.
				AERAnimatedSprite bgSprite = new AERAnimatedSprite(0,0,1728,1080,region,mMain.getVertexBufferObjectManager());
				entityManager.setSceneBG(bgSprite);
				
				int noOfMovesAllowed = Integer.parseInt(SAXUtils.getAttributeOrThrow(pAttributes, "no_of_moves"));
				mMain.getLevelDataManager().setNoOfMovesAllowed(noOfMovesAllowed);
				
				// The empty Entity only satisfies the loader's return type; the useful result is
				// the state set above.
				return new Entity();
			}
		});

		this.mLevelLoader.registerEntityLoader("entity", new IEntityLoader() {

			@Override
			public IEntity onLoadEntity(String pEntityName, Attributes pAttributes) {

				final String type = SAXUtils.getAttributeOrThrow(pAttributes, "type");

				if (type.equals("block")) 
				{	
					
					int currentBlockID = Integer.parseInt(SAXUtils.getAttributeOrThrow(pAttributes, "id"));
					// Level files number rows in the opposite direction to the matrix
					int currentBlockRow = 5-Integer.parseInt(SAXUtils.getAttributeOrThrow(pAttributes, "row"));
					int currentBlockColumn = Integer.parseInt(SAXUtils.getAttributeOrThrow(pAttributes, "column"));
				
					// Each block entry takes an object from the entity manager's pool instead of
					// constructing a new Block.
					Block block = mMain.getEntityManager().getBlocksPool().getNextAvailableObject();
						
					block.setBlockData(currentBlockID,currentBlockRow,currentBlockColumn);
					mMain.getMapMatrixmanager().setBlockIntoMatrix(block,currentBlockRow,currentBlockColumn);
			
				} 
				// Entities whose type is not "block" are ignored, but they still yield an empty
				// Entity.
				return new Entity();
			}

		});
			
		// Parsing runs here, after both handlers are registered. The background, move limit and
		// matrix are filled in by the handlers during this call.
		this.mLevelLoader.loadLevelFromAsset(mMain.getAssets(), level);
	}
}
