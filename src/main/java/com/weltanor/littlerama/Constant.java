/*
 * Holds game tuning tables and display strings as static fields, so callers read them through the
 * class rather than an instance. Every field is non-final and can be reassigned at runtime.
 */
package com.weltanor.littlerama;

public class Constant {

	public Constant() {

	}

	static int esc_reg1 = 27;
	static int esc_reg2 = 35;
	static int esc_reg3 = 61;

	/**
	 * Six entries, one per index from 0 to 5.
	 */
	static int esc_val[] = { 0, 1, 2, 3, 4, 5 };

	/** player max life **/
	static int player_Life = 100;

	static int enemy_Height[] = { 60,93};

	/**
	 * These five tables each hold six entries that are meant to be read by the same index, and
	 * each has 0 at index 0.
	 */
	static int lastenemy_reg[] = { 0, 29, 42, 51, 56, 68 };
	static int lastenemyArrow_reg[] = { 0, 30, 43, 53, 58, 72};
	static int lastbgenemy_reg[] = { 0, 33, 33, 33, 33, 33 };
	static int lastbigenemy_diereg[] = { 0, 39,44,52, 60,75 };
	static int lastbigenemy_frame[] = { 0, 6,8,5,5,5 };

	/**
	 * Stored as a float, so it can hold a fraction such as this 0.5.
	 */
	static float reduceLife = 0.5f;

	static int smallBlock = 41;

	static int player_staticTile = 9;
	static int player_headX = 10;
	static int headYpos[] = new int[] { -10, 0, 0, -30, -30, -25 };

	/****************** PopUp Arrays Used ****************************************/
	static int popUpInt[] = { 0, 0, 0, 0, 0, 0, 0 };

	/************************** gap values per level ******************************/

	static int level2Gap[] = { 30, 30, 100, 120, 120, 120, 120, 120, 50, 1400,
			600, 1000, 500, 40, 500, 40, 40, 0 };
	/**
	 * Like level2Gap above, each per-level gap table ends in one or two zero entries, and the
	 * tables differ in length.
	 */
	static int level3Gap[] = { 40, 500, 500, 120, 120, 120, 1000, 500, 1200,
			600, 600, 40, 40, 0, 0 };
	static int level4Gap[] = { 120, 120, 120, 120, 120, 120, 120, 1200, 120,
			120, 120, 120, 120, 1000, 600, 600, 600, 1200, 40, 40, 40, 0, 0 };
	static int level5Gap[] = { 120, 400, 400, 400, 120, 900, 120, 120, 120,
			900, 900, 120, 600, 120, 1200, 600, 120, 0, 0 };

	/**
	 * These strings are public and non-final, so any caller can replace them.
	 */
	public static String lang = "en";
	public static String language = "English";
	public static String app_name = "Little Rama";
	public static String stage = "STAGE";
	public static String help = "Help";
	public static String about = "About";
	public static String helptext = "help 123";
	public static String back_Text = "Press back again to exit game";
	public static String loading= "LOADING....";
	
	public static int hours=20;
	public static int minutes=30;
}
