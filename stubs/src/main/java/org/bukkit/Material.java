// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material { ANVIL, NAME_TAG, PAPER, POISONOUS_POTATO, REDSTONE, SKULL_ITEM }
