/*
 * Serializable summary of an agency order: its violation list and count, fee, penalty and total
 * price, all kept as strings.
 */
package com.android.cheyooh.Models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AgencyOrderInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    
    public List<TrafficViolation> trafficViolationList;
    public String orderCount;
    public String fee;
    public String penalty;
    public String totalPrice;
    
    public AgencyOrderInfo() {
        // The list starts empty, so it is non-null after construction.
        trafficViolationList = new ArrayList<TrafficViolation>();
    }
}
