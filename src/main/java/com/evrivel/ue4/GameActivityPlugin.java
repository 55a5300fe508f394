/*
 * Plugin hook whose attach does nothing. Nothing here assigns instance.
 */
package com.evrivel.ue4;

public class GameActivityPlugin{
	public static GameActivityPlugin instance;
	
	public void attach(GameActivity activity, TagLogger logger){

	}
}
