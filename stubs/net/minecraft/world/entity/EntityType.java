// Stand-in for Minecraft's EntityType: the kinds the mod names; a mob is known by its class.
package net.minecraft.world.entity;

public enum EntityType {
    f_20501_, f_20524_, f_20479_, f_20554_, f_20558_, f_20495_, f_20526_, f_20513_, f_20493_, f_20568_, f_20518_,
    f_20459_, f_20523_, f_20567_, f_20509_, f_20491_, f_20551_, f_20453_, f_20468_, f_20497_, f_20500_, f_20454_
}
