// Stand-in for Forge's Dist: the two sides a game runs on.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT }
