/*
 * Marks the mod with id selrorex; the loader constructs this empty class.
 */
package net.selrorex;

import net.minecraftforge.fml.common.Mod;

@Mod("selrorex")
public class SelrorexMod {
}
