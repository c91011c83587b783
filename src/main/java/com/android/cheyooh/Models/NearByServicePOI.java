/*
 * Serializable holder with public fields for a drawable id, POI value, search name and id.
 */
package com.android.cheyooh.Models;

import java.io.Serializable;

public class NearByServicePOI implements Serializable{
	
	private static final long serialVersionUID = 8251993135698573308L;
	
	public int drawableId;
	public String poiValue;
	public String searchName;
	public int id;

}
