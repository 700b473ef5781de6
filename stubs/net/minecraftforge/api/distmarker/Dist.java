// Stand-in for Forge's Dist: the side the mod marks client-only code for.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT }
