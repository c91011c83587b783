/*
 * Covers the used-car engines against StandInServerRule's server: car lists with filters, cached
 * hot recommendations, search, similar cars, car detail with its gallery adapter and collect
 * table, publishing a car as a multipart POST with zipped photos, seller actions, and the brand
 * list. setUp registers a user before each test. replyCars queues a one-car list reply for any
 * list command, and firstCar reads that car back from engines whose result is UsedCarResultData.
 * Some state outlives a single engine, such as the UsedCarFilter instance, named cache files and
 * the collect table, so tests reset the parts they rely on around each run.
 */
package com.android.cheyooh.network;

import static com.android.cheyooh.StandInServerRule.SUCCESS;
import static com.android.cheyooh.StandInServerRule.context;
import static com.android.cheyooh.StandInServerRule.registered;
import static com.android.cheyooh.StandInServerRule.run;
import static com.android.cheyooh.StandInServerRule.info;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.cheyooh.Models.CarBrandInfoData;
import com.android.cheyooh.Models.SellCarsModel;
import com.android.cheyooh.Models.UsedCarDetailModel;
import com.android.cheyooh.Models.UsedCarListItemModel;
import com.android.cheyooh.StandInServerRule;
import com.android.cheyooh.adapter.DetailSameGalleryAdapter;
import com.android.cheyooh.database.CollectUsedCarTable;
import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.network.engine.BaseNetEngine;
import com.android.cheyooh.network.engine.CarBrandNetEngine;
import com.android.cheyooh.network.engine.DeleteUsedCarNetEngine;
import com.android.cheyooh.network.engine.HotRecommendUsedCarNetEngine;
import com.android.cheyooh.network.engine.HotSearchNetEngine;
import com.android.cheyooh.network.engine.NetCacheStrategy.CacheStrategy;
import com.android.cheyooh.network.engine.PublishUsedCarNetEngine;
import com.android.cheyooh.network.engine.SaleListNetEngine;
import com.android.cheyooh.network.engine.SearchResultNetEngine;
import com.android.cheyooh.network.engine.SimilarCarNetEngine;
import com.android.cheyooh.network.engine.SwitchToSaledNetEngine;
import com.android.cheyooh.network.engine.UsedCarDetailNetEngine;
import com.android.cheyooh.network.engine.UsedCarNetEngine;
import com.android.cheyooh.network.resultdata.CarBrandResultData;
import com.android.cheyooh.network.resultdata.PublishUsedCarResultData;
import com.android.cheyooh.network.resultdata.SaleListResultData;
import com.android.cheyooh.network.resultdata.UsedCarDetailResultData;
import com.android.cheyooh.network.resultdata.UsedCarResultData;
import com.android.cheyooh.util.Config;
import com.android.cheyooh.util.UsedCarFilter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UsedCarEnginesTest {

	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Before
	public void setUp() {
		registered();
	}

	/**
	 * Every list reply has totalPage 3 and one car with id 7. Only the name varies, so a test can
	 * tell which command answered.
	 */
	private void replyCars(String command, String name) throws Exception {
		server.reply(command, info(command) + "<carlist currentPage=\"1\" totalPage=\"3\">"
				+ "<car id=\"7\" iconUrl=\"a.jpg\" name=\"" + name + "\" mile=\"3万公里\" registrationDate=\"2012-05\""
				+ " price=\"15万\" completion=\"80\"/></carlist>");
	}

	/**
	 * This throws ClassCastException if the engine's result is another class, and
	 * IndexOutOfBoundsException if the car list is empty.
	 */
	private static UsedCarListItemModel firstCar(BaseNetEngine engine) {
		return ((UsedCarResultData) engine.getResultData()).getCarList().get(0);
	}

	@Test
	public void carListSendsTheFilter() throws Exception {
		// The filter is a shared instance that UsedCarNetEngine reads when it builds its request.
		// The values set here feed the request and are cleared after the run.
		UsedCarFilter filter = UsedCarFilter.instance();
		filter.setBrandId("12");
		filter.setPriceRange(2);
		filter.setAgeRange(1);
		filter.setMileRange(3);
		filter.setLocation(4);
		filter.setLevel(5);
		filter.setGearBox(1);
		replyCars("uc_carlist", "奥迪A4L");
		UsedCarNetEngine engine = new UsedCarNetEngine(2);
		assertEquals(SUCCESS, run(engine));
		// The filter is cleared right after the run and before the asserts, so a failing assert
		// does not leave it set for later tests.
		filter.clear();

		StandInServer.Request request = server.request("uc_carlist");
		// orderBy 1 is sent even though the test never sets it. pageIndex 2 comes from the
		// engine's constructor.
		String[][] sent = {{"brandId", "12"}, {"priceRange", "2"}, {"ageRange", "1"}, {"mileRange", "3"},
				{"location", "4"}, {"level", "5"}, {"gearBox", "1"}, {"orderBy", "1"}, {"pageIndex", "2"}};
		for (String[] param : sent) {
			// The parameter name is used as the assertion message, so a failure names the
			// mismatched parameter.
			assertEquals(param[0], param[1], request.param(param[0]));
		}
		UsedCarResultData data = (UsedCarResultData) engine.getResultData();
		assertEquals(3, data.getTotalPage());
		UsedCarListItemModel car = data.getCarList().get(0);
		assertEquals("7", car.getId());
		assertEquals("奥迪A4L", car.getName());
		assertEquals("2012-05", car.getRegistrationDate());
	}

	@Test
	public void hotRecommendCachedHotSearchSearchAndSimilarCars() throws Exception {
		// The cache name joins the command and the city 020. Deleting the file first makes the
		// first run go to the server, whatever earlier runs left behind.
		CacheStrategy cache = new CacheStrategy(true, 3600, "uc_hotrecommand020");
		cache.deleteCahceFile();
		replyCars("uc_hotrecommand", "热门");
		HotRecommendUsedCarNetEngine hot = new HotRecommendUsedCarNetEngine(0, "020", cache);
		assertEquals(SUCCESS, run(hot));
		assertEquals("020", server.request("uc_hotrecommand").param("cityId"));
		int sent = server.requests().size();
		// A new engine with a fresh strategy of the same name finds the stored file. No request is
		// recorded, and the car name still comes from the first reply.
		HotRecommendUsedCarNetEngine cached = new HotRecommendUsedCarNetEngine(0, "020",
				new CacheStrategy(true, 3600, "uc_hotrecommand020"));
		assertEquals(SUCCESS, run(cached));
		assertEquals(sent, server.requests().size());
		assertEquals("热门", firstCar(cached).getName());

		replyCars("uc_hotsearch", "热搜");
		HotSearchNetEngine hotSearch = new HotSearchNetEngine();
		assertEquals(SUCCESS, run(hotSearch));
		assertEquals("热搜", firstCar(hotSearch).getName());

		replyCars("uc_searchresult", "宝马3系");
		SearchResultNetEngine search = new SearchResultNetEngine("宝马 3系", 1);
		assertEquals(SUCCESS, run(search));
		// The query keeps its inner space when it reaches the server as q.
		assertEquals("宝马 3系", server.request("uc_searchresult").param("q"));
		assertEquals("1", server.request("uc_searchresult").param("pageIndex"));
		assertEquals("15万", firstCar(search).getPrice());

		replyCars("uc_similar_car", "相似");
		// SIMILAR_LEVEL is sent as type=1, and the car id as car_id.
		SimilarCarNetEngine similar = new SimilarCarNetEngine(0, "7", SimilarCarNetEngine.SIMILAR_LEVEL, null);
		assertEquals(SUCCESS, run(similar));
		assertEquals("7", server.request("uc_similar_car").param("car_id"));
		assertEquals("1", server.request("uc_similar_car").param("type"));
		assertEquals("相似", firstCar(similar).getName());
	}

	@Test
	public void detailFillsTheGalleryAndCollects() throws Exception {
		server.reply("uc_car_detail", info("uc_car_detail") + "<car_id id=\"7\" status=\"2\"/>"
				+ "<car_imgs><item big_img=\"b1.jpg\" small_img=\"s1.jpg\"/><item big_img=\"b2.jpg\" small_img=\"s2.jpg\"/></car_imgs>"
				+ "<normal_info title=\"奥迪A4L\" pre_price=\"15万\" reg_date=\"2012-05\" cityName=\"广州\" completion=\"80\"/>"
				+ "<more_info mileage=\"3万公里\" gearbox=\"自动\"/>"
				+ "<same_price><item car_id=\"8\" car_name=\"宝马3系\" price=\"16万\" img=\"\"/></same_price>"
				+ "<same_level><item car_id=\"9\" car_name=\"奔驰C级\" price=\"20万\" img=\"\"/></same_level>"
				+ "<phone number=\"13800000000\"/>");
		UsedCarDetailNetEngine engine = new UsedCarDetailNetEngine("7", Config.FROM_SEARCH);
		assertEquals(SUCCESS, run(engine));
		// Config.FROM_SEARCH goes out as from=2.
		assertEquals("2", server.request("uc_car_detail").param("from"));
		UsedCarDetailModel car = ((UsedCarDetailResultData) engine.getResultData()).getUsedCarDetailModel();
		// status 2 on car_id maps to TRADING in this enum. The sale list below maps the same
		// number to SOLD in its own enum.
		assertEquals(UsedCarDetailModel.UsedCarStatus.TRADING, car.getStatus());
		assertEquals(2, car.getCarImageList().size());
		assertEquals("自动", car.getMoreInfo().getGearbox());
		assertEquals("奔驰C级", car.getSameLevelList().get(0).getCarName());
		// A section missing from the reply, same_trademark here, is left null rather than empty.
		assertNull(car.getSameTrademarkList());
		assertEquals("13800000000", car.getPhoneNumber());

		// The adapter gets the same_price list. Its only item has an empty img, so the image view
		// shows default_image_rectangle.
		DetailSameGalleryAdapter adapter = new DetailSameGalleryAdapter(context(), car.getSamePriceList());
		View item = adapter.getView(0, null, new FrameLayout(context()));
		assertEquals("宝马3系", ((TextView) item.findViewById(R.id.used_car_detail_same_gallery_item_car_name_tv)).getText());
		assertEquals("16万", ((TextView) item.findViewById(R.id.used_car_detail_same_gallery_item_price_tv)).getText());
		ImageView image = (ImageView) item.findViewById(R.id.used_car_detail_same_gallery_item_image);
		assertEquals(R.drawable.default_image_rectangle, shadowOf(image.getDrawable()).getCreatedFromResId());

		// Removing the car first makes the starting state known, whatever earlier runs left in the
		// collect table.
		car.deleteFromCollect(context());
		assertFalse(car.isInCollect(context()));
		car.addToCollect(context());
		assertTrue(car.isInCollect(context()));
		UsedCarListItemModel collected = CollectUsedCarTable.instance(context()).findAll().get(0);
		// The stored row takes its icon from the first image's small_img, its mile from
		// more_info's mileage and its price from normal_info's pre_price.
		assertEquals("s1.jpg", collected.getIconUrl());
		assertEquals("3万公里", collected.getMile());
		assertEquals("15万", collected.getPrice());
		car.deleteFromCollect(context());
		assertFalse(car.isInCollect(context()));
	}

	@Test
	public void publishSendsEveryFieldAndTheZippedPhotos() throws Exception {
		// Passing the app's out_of_date text makes the engine send fixed values instead: useRange
		// becomes 1970 and annualExamination becomes 1970-01, as the field table below expects.
		String outOfDate = context().getString(R.string.out_of_date);
		SellCarsModel car = new SellCarsModel();
		car.setBrandId("-2");
		car.setBrandName("自定义车型");
		car.setGearbox(1);
		car.setOutputVolume("1.6");
		car.setIncludeTransfer(1);
		car.setPrePrice("15");
		car.setMileage("3");
		car.setCityCode("020");
		car.setCarColor(2);
		car.setOwner("王先生");
		car.setPhone("13800000000");
		car.setRegDate("2012-05");
		car.setUseRange(outOfDate);
		car.setAnnualExamination(outOfDate);
		car.setVehicleInsurance("2016-05");
		car.setVehicleLicense(1);
		car.setRegistrationCertificate(0);
		car.setInvoice(1);
		car.setContactTime("全天");
		car.setQQ("10001");
		// Photos live in a directory named by the car's id under Config.CAR_IMG_DIR. Two jpg files
		// and one txt file go in, and only the two jpgs end up in the zip.
		File photos = new File(Config.CAR_IMG_DIR, car.getId());
		photos.mkdirs();
		Files.write(new File(photos, "p0.jpg").toPath(), new byte[] {1, 2, 3});
		Files.write(new File(photos, "p1.jpg").toPath(), new byte[] {4, 5});
		Files.write(new File(photos, "notes.txt").toPath(), new byte[] {6});
		server.reply("uc_publish_car", info("uc_publish_car") + "<car id=\"88\"/>");

		PublishUsedCarNetEngine engine = new PublishUsedCarNetEngine(car);
		List<Integer> progress = new ArrayList<Integer>();
		// Every progress value the engine reports is collected, and the test requires at least
		// one.
		engine.setProgressListener(progress::add);
		assertEquals(SUCCESS, run(engine));
		assertEquals("88", ((PublishUsedCarResultData) engine.getResultData()).getCarId());
		assertFalse(progress.isEmpty());

		StandInServer.Request request = server.request("uc_publish_car");
		assertEquals("POST", request.method);
		String body = request.bodyText();
		String[][] fields = {{"brandId", "-2"}, {"brandName", "自定义车型"}, {"gearbox", "1"}, {"outputVolume", "1.6"},
				{"includeTransfer", "1"}, {"prePrice", "15"}, {"mileage", "3"}, {"cityCode", "020"}, {"carColor", "2"},
				{"owner", "王先生"}, {"phone", "13800000000"}, {"regDate", "2012-05"}, {"useRange", "1970"},
				{"annualExamination", "1970-01"}, {"vehicleInsurance", "2016-05"}, {"vehicleLicense", "1"},
				{"registrationCertificate", "0"}, {"invoice", "1"}, {"contactTime", "全天"}, {"QQ", "10001"}};
		for (String[] field : fields) {
			// In a multipart body each part's headers end with a blank line. The value is
			// therefore the text after name="field" and two CRLFs, up to the next line break; for
			// brandId this captures -2.
			Matcher m = Pattern.compile("name=\"" + field[0] + "\"\r\n\r\n([^\r\n]*)").matcher(body);
			assertTrue(field[0], m.find());
			assertEquals(field[0], field[1], m.group(1));
		}
		// No car_id part is sent for this car. ownerDes, which is never set, is left out instead
		// of being sent empty.
		assertFalse(body.contains("name=\"car_id\""));
		assertFalse(body.contains("name=\"ownerDes\""));

		// The zip sits beside the photo directory and is named car id plus .zip. It is the file
		// uploaded as carPhotos.
		File zip = new File(Config.CAR_IMG_DIR, car.getId() + ".zip");
		assertTrue(body.contains("name=\"carPhotos\"; filename=\"" + zip.getName() + "\""));
		// ISO-8859-1 maps each byte to exactly one char, so the zip's raw bytes can be matched as
		// a substring of the body.
		String raw = new String(request.body, StandardCharsets.ISO_8859_1);
		assertTrue(raw.contains(new String(Files.readAllBytes(zip.toPath()), StandardCharsets.ISO_8859_1)));
		ZipFile entries = new ZipFile(zip);
		// Two entries of sizes 3 and 2 match p0.jpg and p1.jpg. notes.txt was left out.
		assertEquals(2, entries.size());
		assertEquals(3, entries.getEntry("p0.jpg").getSize());
		assertEquals(2, entries.getEntry("p1.jpg").getSize());
		entries.close();
	}

	@Test
	public void deleteMarkSoldAndSaleList() throws Exception {
		server.reply("uc_deletecar", info("uc_deletecar"));
		server.reply("uc_switchtosaled", info("uc_switchtosaled"));
		server.reply("uc_salelist", info("uc_salelist") + "<salelist currentPage=\"0\" totalPage=\"1\">"
				+ "<car carId=\"88\" icon=\"i.jpg\" brandName=\"奥迪\" brandId=\"1\" status=\"2\" prePrice=\"15\""
				+ " includeTransfer=\"1\" mileage=\"3\" cityName=\"广州\" cityCode=\"020\" carColor=\"2\" owner=\"王\""
				+ " phone=\"138\" validDate=\"2015-06-01\" regDate=\"2012-05\" useRange=\"1970\" annualExamination=\"2016-01\""
				+ " vehicleInsurance=\"2016-05\" vehicleLicense=\"1\" registrationCertificate=\"1\" invoice=\"0\""
				+ " contactTime=\"全天\"/></salelist>");

		assertEquals(SUCCESS, run(new DeleteUsedCarNetEngine("88")));
		assertEquals("88", server.request("uc_deletecar").param("car_id"));
		assertEquals(SUCCESS, run(new SwitchToSaledNetEngine("87")));
		assertEquals("87", server.request("uc_switchtosaled").param("car_id"));

		SaleListNetEngine saleList = new SaleListNetEngine(0);
		assertEquals(SUCCESS, run(saleList));
		// pageIndex 0 is sent unchanged, matching currentPage 0 in the reply.
		assertEquals("0", server.request("uc_salelist").param("pageIndex"));
		SellCarsModel sold = ((SaleListResultData) saleList.getResultData()).getCarList().get(0);
		assertEquals(SellCarsModel.SellCarsStatus.SOLD, sold.getStatus());
		// A sold car from the sale list is not flagged as a new publish, and validDate surfaces as
		// getValidity.
		assertFalse(sold.isPublishNewCar());
		assertEquals("2015-06-01", sold.getValidity());
	}

	@Test
	public void carBrandsFromTheServer() throws Exception {
		server.reply("carbrand", info("carbrand") + "<category name=\"A\" id=\"a\"/>"
				+ "<car type=\"category\" id=\"10\" name=\"一汽奥迪\"/><car type=\"brand\" id=\"11\" name=\"奥迪A4L\" pic=\"p.jpg\"/>"
				+ "<category name=\"B\" id=\"b\"/><car type=\"brand\" id=\"2\" name=\"宝马\"/>");
		CarBrandNetEngine engine = new CarBrandNetEngine("1");
		assertEquals(SUCCESS, run(engine));
		assertEquals("1", server.request("carbrand").param("brandid"));
		List<CarBrandInfoData> brands = ((CarBrandResultData) engine.getResultData()).getResultList();
		// Each pair is the type and belongTo of one row. The letter categories A and B become type
		// 0, the car with type=category becomes 1, and each brand becomes 2. belongTo is the index
		// of the letter row a row falls under, that row included: A sits at 0, so the first three
		// rows carry 0, and B sits at 3, so the last two carry 3.
		int[][] typeAndHeader = {{0, 0}, {1, 0}, {2, 0}, {0, 3}, {2, 3}};
		assertEquals(typeAndHeader.length, brands.size());
		for (int i = 0; i < brands.size(); i++) {
			assertEquals(typeAndHeader[i][0], brands.get(i).getType());
			assertEquals(typeAndHeader[i][1], brands.get(i).getBelongTo());
		}
		// The brand row at index 2 keeps its pic attribute as getPicUrl.
		assertEquals("p.jpg", brands.get(2).getPicUrl());
	}
}
