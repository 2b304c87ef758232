/*
 * Declares Nation, a public class with no fields or methods.
 */
package net.dorterix.mods.warfront.server;

public class Nation {
}
