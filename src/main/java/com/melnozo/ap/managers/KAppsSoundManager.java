/*
 * Loads music and sound assets from the mfx/ asset folder into two concurrent maps keyed by bare
 * file name, then plays, pauses, resumes and releases them by that key. The constructor only reads
 * the enable flags from shared preferences. initializeAndLoadMusicsAndSounds has to run before
 * playback, because it captures the engine's music and sound managers that the load methods use.
 * The flags gate play and resume, while pause and release act regardless of them. Exceptions from
 * the audio calls are caught locally and not passed to the caller.
 */
package com.melnozo.ap.managers;

import com.melnozo.ap.MainGameActivity;
import com.melnozo.ap.utils.TFALog;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

public class KAppsSoundManager
{
	private MainGameActivity mMain;	
	/**
	 * Keys are bare names such as "candy_move_final.mp3". The folder prefix is added only when the
	 * asset is loaded.
	 */
	private ConcurrentHashMap<String, Sound> mSoundsHashMap; // sound name with its sound as hashmap
	private ConcurrentHashMap<String, Music> mMusicHashMap; // music name with its music as hashmap
	
	private MusicManager mMusicManager;
	private org.andengine.audio.sound.SoundManager mSoundManager;
	
	/**
	 * Both flags are read once from preferences. The setters change only these in-memory values.
	 */
	private boolean isSoundEnabled;
	private boolean isMusicEnabled;

	public static class Sounds
	{
		public static final String CANDY_BLOW = "candy_blow_final.mp3";
		public static final String CANDY_MOVE = "candy_move_final.mp3";
		public static final String LEVEL_FAIL = "level_fail_final.mp3";
		public static final String LEVEL_CLEAR = "level clear.wav";
	}

	public static class Musics
	{
		public static final String BG_MUSIC = "bg_music.mp3";
	}

	public static class SoundManagerSettings
	{
		public static final boolean MUSIC_LOOPING = true;
		public static final float MUSIC_VOLUME = 1.0f;
		/**
		 * Used as the folder for both music and sounds, so CANDY_BLOW loads from
		 * "mfx/candy_blow_final.mp3".
		 */
		public static final String MUSIC_PATH = "mfx/";

		public static final boolean SOUND_LOOPING = false;
		public static final float SOUND_VOLUME = 1.0f;
	}

	public KAppsSoundManager(MainGameActivity pMain)
	{
		this.mMain = pMain;
		mSoundsHashMap = new ConcurrentHashMap<String, Sound>();
		mMusicHashMap = new ConcurrentHashMap<String, Music>();
		
		this.isSoundEnabled = this.mMain.getSharedPreferencesManager().getSFXSoundsStatus();
		this.isMusicEnabled = this.mMain.getSharedPreferencesManager().getBackGroundMusicStatus();
	}
		
	/**
	 * Music loads first and sounds second, and each step catches its own IOException, so a failed
	 * background track does not stop the sounds from loading. Within the sound list, however, the
	 * first failing file skips the files after it.
	 */
	public void initializeAndLoadMusicsAndSounds()
	{
		this.initializeAndLoadMusics();
		this.initializeAndLoadSounds();
	}
		
	private void initializeAndLoadMusics()
	{
		this.mMusicManager = this.mMain.getMusicManager();
		try
		{
			this.loadMusic(Musics.BG_MUSIC);
		}
		catch (IOException e)
		{
			TFALog.e(e);
		}
	}

	private void initializeAndLoadSounds()
	{
		this.mSoundManager = this.mMain.getSoundManager();
		try
		{
			this.loadSound(Sounds.CANDY_BLOW);
			this.loadSound(Sounds.CANDY_MOVE);
			this.loadSound(Sounds.LEVEL_FAIL);
			this.loadSound(Sounds.LEVEL_CLEAR);
		}
		catch (IOException e)
		{
			TFALog.e(e); 
		}
	}
	
	/**
	 * Creates the track with looping on and full volume, then stores it under the bare file name.
	 * Loading the same name again replaces the earlier map entry.
	 */
	private void loadMusic(String pMusicFileName) throws IOException {
		Music music = MusicFactory
				.createMusicFromAsset(this.mMusicManager, this.mMain, SoundManagerSettings.MUSIC_PATH + pMusicFileName);
		
		music.setLooping(SoundManagerSettings.MUSIC_LOOPING);
		music.setVolume(SoundManagerSettings.MUSIC_VOLUME);
		this.mMusicHashMap.put(pMusicFileName, music);	
	}
	
	private void loadSound(String pSoundFileName) throws IOException {
		Sound sound = SoundFactory
				.createSoundFromAsset(this.mSoundManager, this.mMain, SoundManagerSettings.MUSIC_PATH + pSoundFileName);
		
		sound.setLooping(SoundManagerSettings.SOUND_LOOPING);
		sound.setVolume(SoundManagerSettings.SOUND_VOLUME);
		this.mSoundsHashMap.put(pSoundFileName, sound);	
	}	
		
	public Music getMusic(String pMusicFileName) throws IOException {
		return this.mMusicHashMap.get(pMusicFileName);
	}
	
	public Sound getSound(String pSoundFileName) throws IOException {
		return this.mSoundsHashMap.get(pSoundFileName);
	}

	/**
	 * When sounds are enabled, a name that was never preloaded is loaded on first use. If that
	 * load fails, the second lookup still finds nothing and nothing plays. When sounds are
	 * disabled, no loading happens at all.
	 */
	public void playSound(String pSoundFileName) {
		if(this.isSoundEnabled)
		{
			Sound sound = this.mSoundsHashMap.get(pSoundFileName);
			if (sound == null)
			{
				try
				{
					this.loadSound(pSoundFileName);
				}
				catch (IOException e)
				{
				}
				sound = this.mSoundsHashMap.get(pSoundFileName);
			}
			if (sound != null)
			{
				try
				{
					sound.play();
				}
				catch (Exception e)
				{
				}
			}
		}
	}

	/**
	 * Plays only music that is already loaded, with no lazy loading. The isPlaying check keeps a
	 * running track from being restarted.
	 */
	public void playMusic(String pMusicFileName) {
		Music music = this.mMusicHashMap.get(pMusicFileName);
		if(this.isMusicEnabled && music != null)
		{			
			if (!music.isPlaying())
			{
				try
				{
					music.play();
				}
				catch (Exception e)
				{
				}
			}
		}
	}

	/**
	 * Pausing ignores isSoundEnabled, so sounds can be paused even after sound has been turned
	 * off.
	 */
	public void pauseSound(String pSoundFileName) {
		Sound sound = this.mSoundsHashMap.get(pSoundFileName);
		if (sound != null)
		{
			try
			{
				sound.pause();
			}
			catch (Exception e)
			{
			}
		}
	}

	public void pauseMusic(String pMusicFileName) {
		Music music = this.mMusicHashMap.get(pMusicFileName);
		if ((music != null) && (music.isPlaying()))
		{
			try
			{
				music.pause();
			}
			catch (Exception e)
			{
			}
		}
	}

	public void resumeSound(String pSoundFileName) {
		if(this.isSoundEnabled)
		{
			Sound sound = this.mSoundsHashMap.get(pSoundFileName);
			if (sound != null)
			{
				try
				{
					sound.resume();
				}
				catch (Exception e)
				{
				}
			}
		}
	}

	/**
	 * Resumes only when music is enabled and the track is not already playing.
	 */
	public void resumeMusic(String pMusicFileName) {
		if(this.isMusicEnabled)
		{
			Music music = this.mMusicHashMap.get(pMusicFileName);
			if (music != null && (!music.isPlaying()))
			{
				try
				{
					music.resume();
				}
				catch (Exception e)
				{
				}
			}
		}
	}

	public void pauseAllSounds() {
		for (Map.Entry<String, Sound> entry : this.mSoundsHashMap.entrySet())
		{
			try
			{
				if (entry.getValue() != null)
				{
					entry.getValue().pause();
				}
			}
			catch (Exception e)
			{
			}
		}
	}

	public void pauseAllMusic() {
		for (Map.Entry<String, Music> entry : this.mMusicHashMap.entrySet())
		{
			try
			{
				if ((entry.getValue() != null) && (entry.getValue().isPlaying()))
				{
					entry.getValue().pause();
				}
			}

			catch (Exception e)
			{
			}
		}
	}

	public void resumeAllSounds() {
		if(this.isSoundEnabled)
		{
			for (Map.Entry<String, Sound> entry : this.mSoundsHashMap.entrySet())
			{
				try
				{
					entry.getValue().resume();
				}
				catch (Exception e)
				{
				}
			}
		}
	}

	public void resumeAllMusic() {
		if(this.isMusicEnabled)
		{
			for (Map.Entry<String, Music> entry : this.mMusicHashMap.entrySet())
			{
				try
				{
					entry.getValue().resume();
				}
				catch (Exception e)
				{
				}
			}
		}
	}

	/**
	 * ConcurrentHashMap allows entries to be removed while its entry set is being iterated,
	 * without a ConcurrentModificationException. An entry whose stop or release throws stays in
	 * the map. Released sounds can be loaded again through playSound, because mSoundManager is
	 * still set.
	 */
	public void releaseSoundResources() {
		for (Map.Entry<String, Sound> entry : this.mSoundsHashMap.entrySet())
		{
			try
			{
				entry.getValue().stop();
				entry.getValue().release();
				this.mSoundsHashMap.remove(entry.getKey());
			}
			catch (Exception e)
			{
			}
		}
	}

	public void releaseMusicResources() {
		for (Map.Entry<String, Music> entry : this.mMusicHashMap.entrySet())
		{
			try
			{
				entry.getValue().stop();
				entry.getValue().release();
				this.mMusicHashMap.remove(entry.getKey());
			}
			catch (Exception e)
			{
			}
		}
	}

	public boolean isSoundEnabled() {
		return isSoundEnabled;
	}

	/**
	 * Changing the flag neither stops audio that is already playing nor saves the choice to
	 * preferences.
	 */
	public void setSoundEnabled(boolean isSoundEnabled) {
		this.isSoundEnabled = isSoundEnabled;
	}

	public boolean isMusicEnabled() {
		return isMusicEnabled;
	}

	public void setMusicEnabled(boolean isMusicEnabled) {
		this.isMusicEnabled = isMusicEnabled;
	}
}
