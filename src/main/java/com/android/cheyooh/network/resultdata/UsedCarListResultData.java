/*
 * Parses used-car list pages through the inherited parser, expecting page type uc_carlist.
 */
package com.android.cheyooh.network.resultdata;

public class UsedCarListResultData extends UsedCarResultData {

	public UsedCarListResultData() {
		super();
		
		mExpectPageType = "uc_carlist";
	}

}
