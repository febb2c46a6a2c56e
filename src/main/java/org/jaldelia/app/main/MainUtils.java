/*
 * Holds the intent extra keys and type codes that MenuItemActivity reads, and builds the fixed
 * list of grid tiles, each a MainModel with a label, an icon drawable and a hex colour string.
 */
package org.jaldelia.app.main;

import java.util.ArrayList;

import org.jaldelia.app.R;

public class MainUtils {

	public static final String INTENT_EXTRA_TEXT_COLOUR = "colour" ;
	public static final String INTENT_EXTRA_HEADING = "heading" ;
	public static final String INTENT_EXTRA_DRAWABLE_ID = "drawableId" ;
    public static final String INTENT_EXTRA_TYPE = "type";
	
	/**
	 * Type codes match a tile's position in getMainEvents, so index 0 is Upcoming and index 1 is
	 * Profile.
	 */
	public static final int UPCOMING = 0 ;
    public static final int PROFILE = 1 ;
	
	//Loads list of Static Data for the Grid View ---
	public static ArrayList<MainModel> getMainEvents(){
		
		// A new list is built on every call, so a caller can change its copy without affecting
		// others.
		ArrayList<MainModel> mainEvents = new ArrayList<MainModel>() ;
		
		mainEvents.add(new MainModel("Upcoming", R.drawable.icon_upcoming, "#E8F83A")) ;
		mainEvents.add(new MainModel("Profile", R.drawable.icon_profile, "#48c98b")) ;
		mainEvents.add(new MainModel("Schedule", R.drawable.icon_schedule, "#a1887f")) ;
		mainEvents.add(new MainModel("Map", R.drawable.icon_map, "#cf620b")) ;
		mainEvents.add(new MainModel("Events", R.drawable.icon_events, "#8845a3")) ;
		mainEvents.add(new MainModel("Chat", R.drawable.icon_chat, "#5DADE2")) ;
		mainEvents.add(new MainModel("Human Library", R.drawable.icon_human_library, "#EE19E1")) ;

		return mainEvents ;
	}
}
