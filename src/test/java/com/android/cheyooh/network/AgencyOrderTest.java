/*
 * Runs the agency and order net engines against StandInServerRule's server after registered() in
 * setUp. It checks the parameters each request carries and what each reply parses to. The flows
 * covered are the agency order list by type and page, order cancel, agency query and order
 * submission, the refund request, and the order list followed by an order's detail. server.request
 * gives the latest request of a type, so a repeated call is checked through the same name.
 */
package com.android.cheyooh.network;

import static com.android.cheyooh.StandInServerRule.SUCCESS;
import static com.android.cheyooh.StandInServerRule.registered;
import static com.android.cheyooh.StandInServerRule.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.cheyooh.Models.AgecncyRefundModel;
import com.android.cheyooh.Models.AgencyOrderModel;
import com.android.cheyooh.Models.OrderDetailData;
import com.android.cheyooh.Models.WzAgencyOrderReq;
import com.android.cheyooh.StandInServerRule;
import com.android.cheyooh.fragment.BaseAgecnyOrderFragment.OrderType;
import com.android.cheyooh.network.engine.AgencyOrderNetEngine;
import com.android.cheyooh.network.engine.CancelAgencyOrderNetTask;
import com.android.cheyooh.network.engine.OrderDetailNetEngine;
import com.android.cheyooh.network.engine.OrderNetEngine;
import com.android.cheyooh.network.engine.RefundNetEngine;
import com.android.cheyooh.network.engine.WzAgencyQueryNetEngine;
import com.android.cheyooh.network.engine.WzAgencySubmitOrderNetEngine;
import com.android.cheyooh.network.resultdata.AgencyOrderResultData;
import com.android.cheyooh.network.resultdata.OrderDetailResultData;
import com.android.cheyooh.network.resultdata.OrderResultData;
import com.android.cheyooh.network.resultdata.WzAgencyQueryResultData;
import com.android.cheyooh.network.resultdata.WzAgencySubmitOrderResultData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AgencyOrderTest {

	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Before
	public void setUp() {
		registered();
	}

	@Test
	public void agencyOrdersByTypeAndPageThenCancelOne() throws Exception {
		server.reply("agency_order_list", "<info type=\"agency_order_list\" error=\"0\"/>"
				+ "<agency_order_list currentPage=\"2\" totalPage=\"3\">"
				+ "<agency_order orderId=\"A1\" lpn=\"L1\" penalty=\"200\" points=\"3\" fee=\"12.9\" order_state=\"5\"/>"
				+ "<agency_order orderId=\"A2\" lpn=\"L2\" order_state=\"1\"/></agency_order_list>");
		// O_COMPLETE is sent as orderType "3", with page 2 as pageIndex.
		AgencyOrderNetEngine engine = new AgencyOrderNetEngine(OrderType.O_COMPLETE, 2);
		assertEquals(SUCCESS, run(engine));
		assertEquals("3", server.request("agency_order_list").param("orderType"));
		assertEquals("2", server.request("agency_order_list").param("pageIndex"));
		AgencyOrderResultData data = (AgencyOrderResultData) engine.getResultData();
		// Read from the totalPage attribute.
		assertEquals(3, data.getTotalPages());
		assertEquals(2, data.getAgencyOrders().size());
		AgencyOrderModel first = data.getAgencyOrders().get(0);
		assertEquals("A1", first.getOrderId());
		// A fee of "12.9" is read as 12, so the fraction is dropped.
		assertEquals(12, first.getFee());
		// order_state "5" maps to O_S_HANDLE_SUCCESS.
		assertEquals(AgencyOrderModel.OrderState.O_S_HANDLE_SUCCESS, first.getOrderState());

		// orders waiting for payment come unpaged
		assertEquals(SUCCESS, run(new AgencyOrderNetEngine(OrderType.O_WAIT_PAY, 2)));
		// O_WAIT_PAY is sent as "1", and pageIndex is left out even though page 2 was passed.
		assertEquals("1", server.request("agency_order_list").param("orderType"));
		assertNull(server.request("agency_order_list").param("pageIndex"));

		server.reply("cancel_agency_order", "<info type=\"cancel_agency_order\" error=\"0\"/>");
		CancelAgencyOrderNetTask cancel = new CancelAgencyOrderNetTask("A2");
		assertEquals(SUCCESS, run(cancel));
		assertEquals("A2", server.request("cancel_agency_order").param("orderId"));
		// The reply's error="0" comes through as error code 0.
		assertEquals(0, cancel.getResultData().getErrorCode());
	}

	@Test
	public void agencyQueryThenSubmitOrder() throws Exception {
		server.reply("wz_agency", "<info type=\"wz_agency\" error=\"0\"/>"
				+ "<wz_agency wzid=\"w1\" lpn=\"L1\" penalty=\"100\"/><wz_agency wzid=\"w2\" lpn=\"L1\"/>");
		WzAgencyQueryNetEngine query = new WzAgencyQueryNetEngine("r9");
		assertEquals(SUCCESS, run(query));
		// The id passed in is sent as requestid.
		assertEquals("r9", server.request("wz_agency").param("requestid"));
		WzAgencyQueryResultData found = (WzAgencyQueryResultData) query.getResultData();
		assertEquals(2, found.mTrafficViolationList.size());
		// The reply's penalty of 100 is read as a number.
		assertEquals(100, found.mTrafficViolationList.get(0).getPenalty());

		server.reply("submit_agency_order", "<info type=\"submit_agency_order\" error=\"0\"/>"
				+ "<submit_agency_order serial_no=\"S77\"/>");
		WzAgencyOrderReq req = new WzAgencyOrderReq();
		req.orderId = "O5";
		req.name = "Li & Wang";
		req.phoneNumber = "+8613800000000";
		WzAgencySubmitOrderNetEngine submit = new WzAgencySubmitOrderNetEngine(req);
		assertEquals(SUCCESS, run(submit));
		StandInServer.Request sent = server.request("submit_agency_order");
		// Sent as POST, and the '&' and '+' in the values survive intact after decoding.
		assertEquals("POST", sent.method);
		assertEquals("Li & Wang", sent.param("name"));
		assertEquals("+8613800000000", sent.param("phoneNumber"));
		assertEquals("O5", sent.param("orderId"));
		// serial_no in the reply becomes serialNo.
		assertEquals("S77", ((WzAgencySubmitOrderResultData) submit.getResultData()).serialNo);
	}

	@Test
	public void refundSendsBankDetails() throws Exception {
		server.reply("refund", "<info type=\"refund\" error=\"0\"/>");
		// The constructor's arguments map in order to orderId, province, city, bankName,
		// cardNumber and name, as the checks below show.
		RefundNetEngine engine = new RefundNetEngine(
				new AgecncyRefundModel("O5", "广东", "广州", "Bank & Co", "6222000011112222", "李四"));
		assertEquals(SUCCESS, run(engine));
		StandInServer.Request sent = server.request("refund");
		assertEquals("POST", sent.method);
		assertEquals("O5", sent.param("orderId"));
		assertEquals("广东", sent.param("province"));
		assertEquals("广州", sent.param("city"));
		assertEquals("Bank & Co", sent.param("bankName"));
		assertEquals("6222000011112222", sent.param("cardNumber"));
		assertEquals("李四", sent.param("name"));
	}

	@Test
	public void orderListByStatusThenDetailWithViolations() throws Exception {
		server.reply("order_list", "<info type=\"order_list\" error=\"0\"/>"
				+ "<order order_no=\"N1\" lpn=\"L1\"/><order order_no=\"N2\" lpn=\"L2\"/>");
		OrderNetEngine list = new OrderNetEngine("2");
		assertEquals(SUCCESS, run(list));
		// The status string passed in is sent unchanged as order_status.
		assertEquals("2", server.request("order_list").param("order_status"));
		OrderResultData orders = (OrderResultData) list.getResultData();
		assertEquals(2, orders.getOrderList().size());
		// The orders keep the order they had in the reply.
		assertEquals("N2", orders.getOrderList().get(1).getOrderNo());

		server.reply("order_detail", "<info type=\"order_detail\" error=\"0\"/>"
				+ "<order_detail order_no=\"N2\" total_fee=\"230\" lpn=\"L2\" order_status=\"x\">"
				+ "<wz wzid=\"w1\" points=\"3\"/><wz wzid=\"w2\"/></order_detail>");
		OrderDetailNetEngine detail = new OrderDetailNetEngine("N2");
		assertEquals(SUCCESS, run(detail));
		// The order number is sent as order_num.
		assertEquals("N2", server.request("order_detail").param("order_num"));
		OrderDetailData order = ((OrderDetailResultData) detail.getResultData()).getOrderDetail();
		// total_fee stays a string.
		assertEquals("230", order.getTotalFee());
		// an unreadable status counts as in progress
		assertEquals(OrderDetailResultData.ORDER_STATUS_DEALING, order.getOrderStatus());
		// Each wz child becomes a list entry; the first carries points "3" and the second has
		// none.
		assertEquals(2, order.getList().size());
		assertEquals(3, order.getList().get(0).getPoints());
	}
}
