/*
 * Exercises the news and community engines against StandInServerRule's server. For each command a
 * test queues an XML reply, runs the engine, and then checks the query parameters the server
 * recorded and the fields the engine's result data parsed. setUp calls registered() before every
 * test, so no register reply is queued anywhere in this class. Results are read by casting
 * getResultData() to the result class each engine fills. server.request(command) gives the latest
 * recorded request for that command, which is why reruns are checked through the same call.
 */
package com.android.cheyooh.network;

import static com.android.cheyooh.StandInServerRule.ERROR;
import static com.android.cheyooh.StandInServerRule.SUCCESS;
import static com.android.cheyooh.StandInServerRule.context;
import static com.android.cheyooh.StandInServerRule.registered;
import static com.android.cheyooh.StandInServerRule.run;
import static com.android.cheyooh.StandInServerRule.info;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.cheyooh.Models.FatherCommontsModel;
import com.android.cheyooh.Models.InfoDetailData;
import com.android.cheyooh.Models.InformationModel;
import com.android.cheyooh.Models.SubCommontsModel;
import com.android.cheyooh.Models.UserCollectModel;
import com.android.cheyooh.StandInServerRule;
import com.android.cheyooh.network.engine.AddFavoriteNetEngine;
import com.android.cheyooh.network.engine.CommontsNetEngine;
import com.android.cheyooh.network.engine.DeleteFavoriteNetEngine;
import com.android.cheyooh.network.engine.InfoDetailNetEngine;
import com.android.cheyooh.network.engine.InfoGalleryNetEngine;
import com.android.cheyooh.network.engine.InformationNetEngine;
import com.android.cheyooh.network.engine.OriginThreadNetEngine;
import com.android.cheyooh.network.engine.PublishComment;
import com.android.cheyooh.network.engine.PublishCommentNewNet;
import com.android.cheyooh.network.engine.ReplyNetEngine;
import com.android.cheyooh.network.engine.ThreadsNetEngine;
import com.android.cheyooh.network.engine.UserCollectNetEngine;
import com.android.cheyooh.network.engine.UserLikeNetEngine;
import com.android.cheyooh.network.resultdata.CommontsResultData;
import com.android.cheyooh.network.resultdata.GalleryResultData;
import com.android.cheyooh.network.resultdata.InfoDetailResultData;
import com.android.cheyooh.network.resultdata.InformationResultData;
import com.android.cheyooh.network.resultdata.PublishCommentNewResultData;
import com.android.cheyooh.network.resultdata.ReplyResultData;
import com.android.cheyooh.network.resultdata.ThreadsResultData;
import com.android.cheyooh.network.resultdata.UserCollectResultData;
import com.android.cheyooh.util.PrefTools;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewsEnginesTest {

	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Before
	public void setUp() {
		registered();
	}

	@Test
	public void informationPageByTypeKeepsTimestamp() throws Exception {
		server.reply("information_home_v3", "<info type=\"information_home_v3\" error=\"0\" hasUpdate=\"1\" timestamp=\"55\"/>"
				+ "<informations currentPage=\"2\" totalPage=\"5\"><information id=\"7\" title=\"新车\" date=\"06-01\""
				+ " pic=\"p.png\" comments=\"12评论\" type=\"2\" apk_or_ad_url=\"http://ad\"/></informations>");
		// The arguments become type=news, s_city=020 and pageIndex 2. No car_id is sent because
		// the fourth argument is null.
		InformationNetEngine engine = new InformationNetEngine(context(), InformationNetEngine.TYPE_NEWS, "020", null, 2);
		assertEquals(SUCCESS, run(engine));

		StandInServer.Request request = server.request("information_home_v3");
		assertEquals("news", request.param("type"));
		assertEquals("020", request.param("s_city"));
		assertNull(request.param("car_id"));
		assertEquals("2", request.param("pageIndex"));
		// No timestamp is stored yet, so the first request sends 0. The reply's timestamp 55 is
		// then saved under InformationNetEngine.COMMAND, as checked below.
		assertEquals("0", request.param("timestamp"));
		InformationResultData data = (InformationResultData) engine.getResultData();
		assertEquals(5, data.getTotalPage());
		InformationModel model = data.getInfoList().get(0);
		assertEquals("新车", model.getTitle());
		assertEquals(2, model.getType());
		// The apk_or_ad_url attribute surfaces through getAdvertisinUrl, and the numeric type
		// attribute through getType.
		assertEquals("http://ad", model.getAdvertisinUrl());
		assertEquals("55", PrefTools.getTimestamp(context(), InformationNetEngine.COMMAND));

		// no update and no cache: the page fails and the timestamp starts again
		server.reply("information_home_v3", "<info type=\"information_home_v3\" error=\"0\" hasUpdate=\"0\"/>");
		// A reply with hasUpdate 0 and nothing cached leaves the page without data. The run ends
		// in ERROR and the stored timestamp goes back from 55 to 0.
		assertEquals(ERROR, run(new InformationNetEngine(context(), InformationNetEngine.TYPE_NEWS, null, null, 1)));
		assertEquals("0", PrefTools.getTimestamp(context(), InformationNetEngine.COMMAND));
	}

	@Test
	public void detailAndGalleryOfAnItem() throws Exception {
		server.reply("information_detail", info("information_detail")
				+ "<detail title=\"新车\" shareurl=\"http://s/9\" shareimage=\"http://s/9.png\" sharedetail=\"说明\"/>");
		server.reply("information_gallery", info("information_gallery")
				+ "<images currentPage=\"1\" totalPage=\"1\" total=\"2\"><image url=\"a.jpg\" thumb=\"a_s.jpg\"/>"
				+ "<image url=\"b.jpg\" thumb=\"b_s.jpg\"/></images>");
		InfoDetailNetEngine detail = new InfoDetailNetEngine("9");
		InfoGalleryNetEngine gallery = new InfoGalleryNetEngine("9");
		assertEquals(SUCCESS, run(detail));
		assertEquals(SUCCESS, run(gallery));

		assertEquals("9", server.request("information_detail").param("id"));
		// Besides the id, the detail request carries page_type=autoloadnext.
		assertEquals("autoloadnext", server.request("information_detail").param("page_type"));
		InfoDetailData data = ((InfoDetailResultData) detail.getResultData()).getInformationDetail();
		assertEquals("新车", data.getTitle());
		assertEquals("http://s/9", data.getShareurl());
		assertEquals("http://s/9.png", data.getShareimage());
		assertEquals("说明", data.getSharedetail());

		// The gallery sends the same item id under a different parameter name, information_id.
		assertEquals("9", server.request("information_gallery").param("information_id"));
		GalleryResultData pics = (GalleryResultData) gallery.getResultData();
		assertEquals(2, pics.getTotalNum());
		// Images keep document order, so index 1 is the second element, b.jpg with thumb b_s.jpg.
		assertEquals("b.jpg", pics.getPics().get(1).getUrl());
		assertEquals("b_s.jpg", pics.getPics().get(1).getThumb());
	}

	@Test
	public void commentsOfAnItemAndSubCommentsOfAComment() throws Exception {
		// The same father and child strings are reused in both replies. The father element is
		// closed after the child, so the child nests inside it.
		String father = "<father_comment name=\"甲\" father_comment_id=\"31\" icon=\"i\" text=\"好\" time=\"1分钟前\""
				+ " like_num=\"3\" is_like=\"1\" gender=\"1\">";
		String child = "<child_comment name=\"乙\" child_comment_id=\"32\" icon=\"i\" text=\"对\" time=\"刚刚\""
				+ " been_reply_name=\"甲\" like_num=\"0\" is_like=\"0\"/>";
		server.reply("info_comments", info("info_comments") + "<comments currentPage=\"1\" totalPage=\"4\" comments_size=\"37\">"
				+ father + child + "</father_comment><father_comment name=\"丙\" father_comment_id=\"33\" is_like=\"0\"/></comments>");
		server.reply("child_comments", info("child_comments") + "<comments currentPage=\"1\" totalPage=\"1\" comments_size=\"2\">"
				+ father + child + "</father_comment></comments>");

		CommontsNetEngine comments = new CommontsNetEngine("9", 1);
		assertEquals(SUCCESS, run(comments));
		assertEquals("9", server.request("info_comments").param("info_id"));
		assertEquals("1", server.request("info_comments").param("pageIndex"));
		CommontsResultData data = (CommontsResultData) comments.getResultData();
		// getCommontsSize reads the comments_size attribute, 37. It does not count the father
		// elements on this page, of which there are 2.
		assertEquals(37, data.getCommontsSize());
		List<FatherCommontsModel> list = data.getCommonts();
		assertEquals(2, list.size());
		assertTrue(list.get(0).isLike());
		SubCommontsModel sub = list.get(0).getSubCommonts().get(0);
		assertEquals("32", sub.getCommentId());
		// A nested child takes its father's id, 31, as getFatherInfoId, and the is_like values 1
		// and 0 become the booleans true and false.
		assertEquals("31", sub.getFatherInfoId());
		assertFalse(sub.isLike());
		// A father with no child elements yields an empty list, not null.
		assertTrue(list.get(1).getSubCommonts().isEmpty());

		// the next page through the same engine replaces the first one
		comments.setPageIndex(2);
		assertEquals(SUCCESS, run(comments));
		assertEquals("2", server.request("info_comments").param("pageIndex"));
		// The reference taken from the first page still reports 2 entries after the second page,
		// not 4, so the pages are not appended.
		assertEquals(2, data.getCommonts().size());

		OriginThreadNetEngine thread = new OriginThreadNetEngine("32");
		assertEquals(SUCCESS, run(thread));
		// OriginThreadNetEngine sends the comment id as comment_id under the child_comments
		// command. Its reply is parsed into the same CommontsResultData layout of fathers with
		// nested children.
		assertEquals("32", server.request("child_comments").param("comment_id"));
		assertEquals("乙", ((CommontsResultData) thread.getResultData()).getCommonts().get(0).getSubCommonts().get(0).getName());
	}

	@Test
	public void likeOnTheServer() throws Exception {
		server.reply("user_like", info("user_like"));
		UserLikeNetEngine engine = new UserLikeNetEngine("31", 1);
		assertEquals(SUCCESS, run(engine));
		// A reply holding only the info element with error 0 gives error code 0.
		assertEquals(0, engine.getResultData().getErrorCode());
		assertEquals("31", server.request("user_like").param("id"));
		assertEquals("1", server.request("user_like").param("type"));
	}

	@Test
	public void publishCommentAndReply() throws Exception {
		server.reply("information_pub_comment", info("information_pub_comment"));
		// The content has spaces, an ampersand and Chinese text. It must arrive as one content
		// value, which only happens if & is encoded instead of starting a new parameter.
		assertEquals(SUCCESS, run(new PublishComment("9", "好车 & 好价")));
		assertEquals("9", server.request("information_pub_comment").param("information_id"));
		assertEquals("好车 & 好价", server.request("information_pub_comment").param("content"));

		server.reply("information_pub_comment_new", info("information_pub_comment_new") + "<comment comment_id=\"40\"/>");
		// One class serves both publish commands, and the third argument picks which. The first
		// argument is sent as information_id for a new comment and as father_comment_id for a
		// reply.
		PublishCommentNewNet comment = new PublishCommentNewNet("9", "第一", "information_pub_comment_new");
		assertEquals(SUCCESS, run(comment));
		assertEquals("9", server.request("information_pub_comment_new").param("information_id"));
		// getInfoId reads comment_id for a new comment and child_comment_id for a reply.
		// getFatherInfoId takes first_father_comment_id.
		assertEquals("40", ((PublishCommentNewResultData) comment.getResultData()).getInfoId());

		server.reply("info_child_comment", info("info_child_comment")
				+ "<info_child_comment child_comment_id=\"41\" first_father_comment_id=\"40\"/>");
		PublishCommentNewNet reply = new PublishCommentNewNet("40", "回复", "info_child_comment");
		assertEquals(SUCCESS, run(reply));
		assertEquals("40", server.request("info_child_comment").param("father_comment_id"));
		assertEquals("回复", server.request("info_child_comment").param("content"));
		assertEquals("41", ((PublishCommentNewResultData) reply.getResultData()).getInfoId());
		assertEquals("40", ((PublishCommentNewResultData) reply.getResultData()).getFatherInfoId());
	}

	@Test
	public void favouritesAddDeleteAndList() throws Exception {
		server.reply("user_collect_add", info("user_collect_add"));
		server.reply("user_delete_collect", info("user_delete_collect"));
		server.reply("user_collect_v3", info("user_collect_v3") + "<collects currentPage=\"1\" totalPage=\"3\">"
				+ "<collect id=\"9\" title=\"新车\" author=\"甲\" replies=\"4\" pic=\"p.png\"/></collects>");

		assertEquals(SUCCESS, run(new AddFavoriteNetEngine(AddFavoriteNetEngine.TYPE_INFORMATION, "9")));
		// TYPE_INFORMATION goes out as type=information. The list engine below takes the same
		// constant.
		assertEquals("information", server.request("user_collect_add").param("type"));
		assertEquals("9", server.request("user_collect_add").param("id"));
		assertEquals(SUCCESS, run(new DeleteFavoriteNetEngine(DeleteFavoriteNetEngine.TYPE_INFORMATION, "9")));
		assertEquals("9", server.request("user_delete_collect").param("id"));

		UserCollectNetEngine list = new UserCollectNetEngine(AddFavoriteNetEngine.TYPE_INFORMATION, 1);
		assertEquals(SUCCESS, run(list));
		assertEquals("1", server.request("user_collect_v3").param("pageIndex"));
		UserCollectResultData data = (UserCollectResultData) list.getResultData();
		assertEquals(3, data.getTotalPage());
		UserCollectModel model = data.getResultList().get(0);
		assertEquals("9", model.getId());
		// The collect element's pic attribute becomes the model's icon URL.
		assertEquals("p.png", model.getIconUrl());
	}

	@Test
	public void replyAndThreadListsOfTheUser() throws Exception {
		server.reply("user_reply_list", info("user_reply_list") + "<threads currentPage=\"1\" totalPage=\"2\">"
				+ "<thread info_id=\"9\" title=\"新车\" reply_text=\"回复\" user_thread=\"原帖\" reply_name=\"乙\" been_reply_name=\"甲\""
				+ " comment_id=\"31\"/></threads>");
		server.reply("user_thread_list", info("user_thread_list") + "<threads currentPage=\"1\" totalPage=\"1\">"
				+ "<thread info_id=\"9\" title=\"新车\" comments=\"5\" user_thread_text=\"原帖\" source_content=\"正文\"/></threads>");
		ReplyNetEngine replies = new ReplyNetEngine(1);
		ThreadsNetEngine threads = new ThreadsNetEngine(1);
		assertEquals(SUCCESS, run(replies));
		assertEquals(SUCCESS, run(threads));

		assertEquals("1", server.request("user_reply_list").param("pageIndex"));
		ReplyResultData replyData = (ReplyResultData) replies.getResultData();
		assertEquals(2, replyData.getTotalPage());
		// In a reply entry, reply_text surfaces as getThread and user_thread as getConent.
		assertEquals("回复", replyData.getReplyList().get(0).getThread());
		assertEquals("原帖", replyData.getReplyList().get(0).getConent());
		assertEquals("1", server.request("user_thread_list").param("pageIndex"));
		ThreadsResultData threadData = (ThreadsResultData) threads.getResultData();
		// The thread's comments attribute is kept as the string "5", not parsed to a number.
		assertEquals("5", threadData.getThreadsList().get(0).getCommentNum());
		assertEquals("正文", threadData.getThreadsList().get(0).getSourceContent());
	}
}
