package com.valretia.osiki.particles;

public enum GameParticleManager$Type
{
    STARCOLLISION, 
    CHESTOPEN, 
    IMPULSEFIRE, 
    IMPULSEFIREINITIAL, 
    INVINCIBLE, 
    COINGLITTER, 
    BOMB
}
