/*
 * Declares an empty class with no fields, constructors or methods.
 */
package net.dorterix.mods.warfront.registry;

public class EntityBlockType 
{
}
