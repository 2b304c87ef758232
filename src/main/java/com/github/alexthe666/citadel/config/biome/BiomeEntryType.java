/*
 * Lists the three kinds of biome entry a configuration value can refer to.
 */
package com.github.alexthe666.citadel.config.biome;

public enum BiomeEntryType {
    REGISTRY_NAME,
    BIOME_DICT,
    BIOME_CATEGORY
}
