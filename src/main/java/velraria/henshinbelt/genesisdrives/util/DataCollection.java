/*
 * Static tables of image and sound resource ids and display names, kept as parallel arrays in
 * which one index means the same entry in every array of a group. The per-entry group has seven
 * slots in each array: grid icon and name, closed, open and color images, and seven sound tables.
 * The ringtone group has 56 slots in each of icShowRingtone, nameRingtone and soundRingtone, which
 * meets AllAdapter's rule that names be at least as many as images. Inserting, removing or
 * reordering in one array without its partners shifts every later pairing.
 */
package velraria.henshinbelt.genesisdrives.util;

import velraria.henshinbelt.genesisdrives.R;

/**
 * Nothing here is computed; each table is a static array shared by all callers, so a change to an
 * element is seen everywhere it is read.
 */
public class DataCollection {

	// image for grid LOCKSEQ 
	public static int[] showImageIcon = {
		
		R.drawable.ic_gls_cerry_energy,
		R.drawable.ic_gls_lemon_dark,
		R.drawable.ic_gls_lemon_energy,
		R.drawable.ic_gls_matsubokkuri_energy,
		R.drawable.ic_gls_melon_energy,
		R.drawable.ic_gls_peach_energy,
		R.drawable.ic_gls_dragon_fruit_energy
		
	};
	
	//nama untuk grid
	public static String[] nameIcon = {
		
		"ULTRAMAN SAGA",
		"STRONG CORONA ZERO",
		"STRONG CORONA ZERO",
		"LUNA MIRACE ZERO",
		"ULTRAMAN ZERO BEYOND",
		"ULTIMATE ZERO",
		"SHINING ULTRAMAN ZERO"
		
		
	};
	
	//image untuk dialog
	public static int[] lockseedClose = {
		
		R.drawable.im_energy_cerry_close,
		R.drawable.im_energy_lemon_dark_close,
		R.drawable.im_energy_lemon_close,
		R.drawable.im_energy_matsubokkuri_close,
		R.drawable.im_energy_melon_close,
		R.drawable.im_energy_peach_close,
		R.drawable.im_energy_dragon_fruit_close
		
	};
	
	/**
	 * Open-state images, aligned with lockseedClose by index; index 1 is the dark lemon pair and
	 * index 2 the plain lemon pair, so the two slots that share a name in nameIcon still show
	 * different images.
	 */
	public static int[] lockseedOpen = {
		
		R.drawable.im_energy_cerry_open,
		R.drawable.im_energy_lemon_dark_open,
		R.drawable.im_energy_lemon_open,
		R.drawable.im_energy_matsubokkuri_open,
		R.drawable.im_energy_melon_open,
		R.drawable.im_energy_peach_open,
		R.drawable.im_energy_dragon_fruit_open
		
		
	};
	/**
	 * Color image per entry, in the same seven-slot order as the icons, so position i in the
	 * lockseed grid maps here directly.
	 */
	public static int[] lockseedColor = {
		
		R.drawable.im_color_cerry,
		R.drawable.im_color_lemon_dark,
		R.drawable.im_color_lemon,
		R.drawable.im_color_matsubokkuri,
		R.drawable.im_color_melon,
		R.drawable.im_color_peach,
		R.drawable.im_color_dragon_fruit_energy
		
		
	};
	
	//SOUND for lockseed
	public static int[] soundLockseedIntro = {
		
		R.raw.insert_cerry_energy,
		R.raw.insert_lemon_energy,
		R.raw.insert_lemon_energy,
		R.raw.insert_matsubokkuri_energy,
		R.raw.insert_melon_energy,
		R.raw.insert_peach_energy,
		R.raw.insert_dragon_fruit_energy
		
	};
	
	/**
	 * Finishing sound per entry; as in the other sound tables, indices 1 and 2 hold the same
	 * resource, so both lemon variants play the same sound although their images differ.
	 */
	public static int[] soundLockseedFinish = {
		
		R.raw.henshin_finish_cerry_energy,
		R.raw.henshin_finish_lemon_energy,
		R.raw.henshin_finish_lemon_energy,
		R.raw.henshin_finish_matsubokkuri_energy,
		R.raw.henshin_finish_melon_energy,
		R.raw.henshin_finish_peach_energy,
		R.raw.henshin_finish_dragon_fruit_energy
		
	};
	
	/**
	 * First attack voice per entry; its effect partner sits at the same index in
	 * soundAttackSquashEfect, so a caller that plays both must use one index for the two lookups.
	 */
	public static int[] soundAttackSquash = {
		
		R.raw.attack_1_squash_cerry_energy,
		R.raw.attack_1_squash_lemon_energy,
		R.raw.attack_1_squash_lemon_energy,
		R.raw.attack_1_squash_matsubokkuri,
		
		R.raw.attack_1_squash_melon_energy,
		R.raw.attack_1_squash_peach_energy,
		R.raw.attack_1_squash_dragon_fruit
		
	};
	
	/**
	 * The trailing comma after the last element is legal Java and adds no slot, so this array
	 * still has seven entries like its partner.
	 */
	public static int[] soundAttackSquashEfect = {
		
		R.raw.attack_1_squash_cerry_energy_efect,
		R.raw.attack_1_squash_lemon_energy_efect,
		R.raw.attack_1_squash_lemon_energy_efect,
		R.raw.attack_1_squash_matsubokkuri_efect,
		R.raw.attack_1_squash_melon_energy_efect,
		R.raw.attack_1_squash_peach_energy_efect,
		R.raw.attack_1_squash_dragon_fruit_efect,
		
		
	};
	
	/**
	 * Third-attack voice per entry, paired by index with soundAttackSparkingEfect in the same way
	 * as the squash pair.
	 */
	public static int[] soundAttackSparking = {
		
		R.raw.attack_3_sparking_cerry_energy,		
		R.raw.attack_3_sparking_lemon_energy,
		R.raw.attack_3_sparking_lemon_energy,
		R.raw.attack_3_sparking_matsubokkuri,
		R.raw.attack_3_sparking_melon_energy,
		R.raw.attack_3_sparking_peach_energy,
		R.raw.attack_3_sparking_dragon_fruit
		
		
	};
	
	/**
	 * Seven effects; the trailing comma again adds no element.
	 */
	public static int[] soundAttackSparkingEfect = {
		
		R.raw.attack_3_sparking_cerry_energy_efect,			
		R.raw.attack_3_sparking_lemon_energy_efect,
		R.raw.attack_3_sparking_lemon_energy_efect,
		R.raw.attack_3_sparking_matsubokkuri_efect,
		R.raw.attack_3_sparking_melon_energy_efect,
		R.raw.attack_3_sparking_peach_energy_efect,
		R.raw.attack_3_sparking_dragon_fruit_efect,
		
	};
	
	/**
	 * The same ids open each block of soundRingtone, but the ringtone blocks have no dark lemon
	 * entry, so soundLockseed[3] matches soundRingtone[14], not soundRingtone[21].
	 */
	public static int[] soundLockseed = {
		
		R.raw.lockseed_cerry_energy,		
		R.raw.lockseed_lemon_energy,
		R.raw.lockseed_lemon_energy,
		R.raw.lockseed_matsubokkuri_energy,
		R.raw.lockseed_melon_energy,
		R.raw.lockseed_peach_energy,
		R.raw.lockseed_dragon_fruit_energy,
		
	};
	
	//Image for content ringtone
	public static int[] icShowRingtone = {
		R.drawable.ic_gls_cerry_energy,
		R.drawable.ic_gls_cerry_energy,
		R.drawable.ic_gls_cerry_energy,
		R.drawable.ic_gls_cerry_energy,
		R.drawable.ic_gls_cerry_energy,
		R.drawable.ic_gls_cerry_energy,
		R.drawable.ic_gls_cerry_energy,		
		//loc 2
		R.drawable.ic_gls_lemon_energy,
		R.drawable.ic_gls_lemon_energy,
		R.drawable.ic_gls_lemon_energy,
		R.drawable.ic_gls_lemon_energy,
		R.drawable.ic_gls_lemon_energy,
		R.drawable.ic_gls_lemon_energy,
		R.drawable.ic_gls_lemon_energy,
		//loc3
		R.drawable.ic_gls_matsubokkuri_energy,
		R.drawable.ic_gls_matsubokkuri_energy,
		R.drawable.ic_gls_matsubokkuri_energy,
		R.drawable.ic_gls_matsubokkuri_energy,
		R.drawable.ic_gls_matsubokkuri_energy,
		R.drawable.ic_gls_matsubokkuri_energy,
		R.drawable.ic_gls_matsubokkuri_energy,
		//loc 4
		R.drawable.ic_gls_melon_energy,
		R.drawable.ic_gls_melon_energy,
		R.drawable.ic_gls_melon_energy,
		R.drawable.ic_gls_melon_energy,
		R.drawable.ic_gls_melon_energy,
		R.drawable.ic_gls_melon_energy,
		R.drawable.ic_gls_melon_energy,
		//loc5
		R.drawable.ic_gls_peach_energy,
		R.drawable.ic_gls_peach_energy,
		R.drawable.ic_gls_peach_energy,
		R.drawable.ic_gls_peach_energy,
		R.drawable.ic_gls_peach_energy,
		R.drawable.ic_gls_peach_energy,
		R.drawable.ic_gls_peach_energy,
		//loc6
		R.drawable.ic_gls_dragon_fruit_energy,
		R.drawable.ic_gls_dragon_fruit_energy,
		R.drawable.ic_gls_dragon_fruit_energy,
		R.drawable.ic_gls_dragon_fruit_energy,
		R.drawable.ic_gls_dragon_fruit_energy,
		R.drawable.ic_gls_dragon_fruit_energy,
		R.drawable.ic_gls_dragon_fruit_energy,
		R.drawable.ic_gls_dragon_fruit_energy,
		R.drawable.ic_gls_dragon_fruit_energy,
		//loc 7
		R.drawable.ic_logo_shin_zangetsu,
		R.drawable.ic_logo_shin_zangetsu,
		R.drawable.ic_logo_shin_zangetsu,
		R.drawable.ic_logo_shin_zangetsu,
		R.drawable.ic_logo_shin_zangetsu,
		R.drawable.ic_logo_shin_zangetsu,
		R.drawable.ic_logo_shin_zangetsu,
		R.drawable.ic_logo_shin_zangetsu,
		R.drawable.ic_logo_shin_zangetsu,
		R.drawable.ic_logo_shin_zangetsu,
		R.drawable.ic_logo_shin_zangetsu,
		R.drawable.ic_logo_shin_zangetsu,
		
	};
		
	//name for content ringtone
	public static String[] nameRingtone={
		
		"ULTRAMAN SAGA",
		"null",
		"ULTRAMAN SAGA HENSHIN",
		"ATTACK1",
		"null",
		"ATTACK2",
		"null",
		
		
		//loc2
		"STRONG CORONA ZERO",
		"null",
		"ULTIMATE SHINING ULTRAMAN ZERO",
		"ATTACK1",
		"null",
		"ATTACK2",
		"null",
		
		//loc3
		"LUNA MIRACE ZERO",
		"null",
		"LUNA MIRACE ZERO HENSHIN",
		"ATTACK2",
		"null",
		"null",
		"null",
		//loc4
		"ULTRAMAN ZERO BEYOND",
		"null",
		"ULTRAMAN ZERO BEYOND HENSHIN",
		"ATTACK1",
		"null",
		"ATTACK2",
		"null",
		//loc5
		"ULTIMATE ZERO",
		"null",
		"ULTIMATE ZERO HENSHIN",
		"ATTACK1",
		"null",
		"ATTACK2",
		"null",
		//loc6
		"SHINING ULTRAMAN ZERO",
		"null",
		"SHINING ULTRAMAN ZERO HENSHIN",
		"null",
		"ATTACK1",
		"null",
		"ATTACK2",
		"null",
		"null",
		//loc7
		"null",
		"null",
		"null",
		"null",
		"null",
		"null",
		"null",
		"null",
		"null",
		"null",
		"null",
		
		
		//loc 11 all sound
		"START",
		
	};
	
	/**
	 * Five seven-sound blocks fill slots 0 to 34, each in the order lockseed, insert, finish,
	 * squash, squash effect, sparking, sparking effect. A nine-sound dragon fruit block fills 35
	 * to 43, with insert_soda_dragon_energy at 38 and an extra finish at 43. Twelve shared sounds
	 * fill 44 to 55. Because the sixth block is longer, icShowRingtone and nameRingtone also give
	 * that block nine slots, which keeps all three arrays at 56 and aligned.
	 */
	public static int[]soundRingtone={
		R.raw.lockseed_cerry_energy,
		R.raw.insert_cerry_energy,
		R.raw.henshin_finish_cerry_energy,
		R.raw.attack_1_squash_cerry_energy,
		R.raw.attack_1_squash_cerry_energy_efect,
		R.raw.attack_3_sparking_cerry_energy,
		R.raw.attack_3_sparking_cerry_energy_efect,
		
		//loc 2
		R.raw.lockseed_lemon_energy,
		R.raw.insert_lemon_energy,
		R.raw.henshin_finish_lemon_energy,
		R.raw.attack_1_squash_lemon_energy,
		R.raw.attack_1_squash_lemon_energy_efect,
		R.raw.attack_3_sparking_lemon_energy,
		R.raw.attack_3_sparking_lemon_energy_efect,
		
		//loc 3
		R.raw.lockseed_matsubokkuri_energy,
		R.raw.insert_matsubokkuri_energy,
		R.raw.henshin_finish_matsubokkuri_energy,
		R.raw.attack_1_squash_matsubokkuri,
		R.raw.attack_1_squash_matsubokkuri_efect,
		R.raw.attack_3_sparking_matsubokkuri,
		R.raw.attack_3_sparking_matsubokkuri_efect,
		
		//loc 4
		R.raw.lockseed_melon_energy,
		R.raw.insert_melon_energy,
		R.raw.henshin_finish_melon_energy,
		R.raw.attack_1_squash_melon_energy,
		R.raw.attack_1_squash_melon_energy_efect,
		R.raw.attack_3_sparking_melon_energy,
		R.raw.attack_3_sparking_melon_energy_efect,
		
		//loc 5
		R.raw.lockseed_peach_energy,
		R.raw.insert_peach_energy,
		R.raw.henshin_finish_peach_energy,
		R.raw.attack_1_squash_peach_energy,
		R.raw.attack_1_squash_peach_energy_efect,
		R.raw.attack_3_sparking_peach_energy,
		R.raw.attack_3_sparking_peach_energy_efect,
		
		//loc 6
		R.raw.lockseed_dragon_fruit_energy,
		R.raw.insert_dragon_fruit_energy,
		R.raw.henshin_finish_dragon_fruit_energy,
		R.raw.insert_soda_dragon_energy,
		R.raw.attack_1_squash_dragon_fruit,
		R.raw.attack_1_squash_dragon_fruit_efect,
		R.raw.attack_3_sparking_dragon_fruit,
		R.raw.attack_3_sparking_dragon_fruit_efect,
		R.raw.henshin_finish_dragon_fruit_energy_other,
		
		//loc 11 all sound
		R.raw.waiting_henshin,
		R.raw.insert_soda,
		R.raw.lock_off,
		R.raw.lock_on_1,
		R.raw.lock_on_2,
		R.raw.zipper_1,
		R.raw.zipper,
		R.raw.attack_arrow_melon_energy,
		R.raw.attact_arrow_waiting_1,
		R.raw.attact_arrow_waiting_2,
		R.raw.attack_intro,
		R.raw.genesis_intro,
		
		
		
	};
	
}
