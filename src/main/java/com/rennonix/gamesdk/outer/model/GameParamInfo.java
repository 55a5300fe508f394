/*
 * The game's parameters that LoadPre hands to the core's init.
 */
package com.rennonix.gamesdk.outer.model;

public class GameParamInfo {
}
