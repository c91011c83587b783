/*
 * Builds a Rescues message with two brands, one way rescue with a condition and one insurance. It
 * serialises the message and parses it back, then checks that list order, the optional field and
 * an empty tire list all survive.
 */
package com.android.cheyooh.Models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class RescuesProtoTest {

	private static RescuesProto.Info info(String name, String phone) {
		return RescuesProto.Info.newBuilder().setName(name).setPhone(phone).build();
	}

	@Test
	public void rescuesWrittenAndParsedBackKeepTheirLists() throws Exception {
		RescuesProto.Rescues rescues = RescuesProto.Rescues.newBuilder()
				.addBrand(info("b1", "400-1")).addBrand(info("b2", "400-2"))
				.addWayRescue(RescuesProto.Info.newBuilder(info("road", "122")).setCondition("24h").build())
				.addInsurance(info("ins", "95511"))
				.build();
		RescuesProto.Rescues parsed = RescuesProto.Rescues.parseFrom(rescues.toByteArray());
		assertEquals("400-2", parsed.getBrand(1).getPhone());
		assertEquals("24h", parsed.getWayRescue(0).getCondition());
		// hasCondition is false because b1 never had a condition set.
		assertFalse(parsed.getBrand(0).hasCondition());
		assertEquals(0, parsed.getTireCount());
		assertEquals("ins", parsed.getInsuranceList().get(0).getName());
	}
}
