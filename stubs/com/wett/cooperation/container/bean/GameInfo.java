/*
 * Stand-in for the game platform SDK's game description, handed to init.
 */
package com.wett.cooperation.container.bean;

public class GameInfo {
}
