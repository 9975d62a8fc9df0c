/*
 * Empty user type with no fields or methods.
 */
package com.melnozo.ap.entities;

public class User {
}
