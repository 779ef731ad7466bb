/*
 * Checks the lower layers the feature tests rest on by calling them directly instead of through
 * screens. It covers ZiliaoDao's inserts and reads, NetUtil GET and POST replies parsed into beans
 * against the test server, and the Configs defaults before and after clearData. It also covers GET
 * URL building in both HttpRequest classes and Common.isToday.
 */
package cn.draravik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.utils.URLEncodedUtils;
import org.junit.Test;

import cn.draravik.app.bean.BaseParser;
import cn.draravik.app.bean.Login;
import cn.draravik.app.bean.UserInfo;
import cn.draravik.app.bean.Ziliao;
import cn.draravik.app.bean.ZiliaoList;
import cn.draravik.app.db.ZiliaoDao;
import cn.draravik.app.net.NetUtil;
import cn.draravik.app.net.RequestVo;
import cn.draravik.app.utils.Common;
import cn.draravik.app.utils.Configs;

/** The rules the jobs rest on: the material cache, the reply parsers, the saved fallbacks, and dates. */
public class RulesTest extends AppTest {

	/**
	 * The title is the type followed by the id, so ziliao(2, 99, "考点资料") is titled "考点资料2", which
	 * the cache test reads back.
	 */
	private static Ziliao ziliao(int id, int subId, String type) {
		Ziliao z = new Ziliao();
		z.setId(id);
		z.setSub_id(subId);
		z.setType_name(type);
		z.setTitle(type + id);
		return z;
	}

	/**
	 * Keeps the order the DAO returned, since the tests compare that order.
	 */
	private static List<Integer> ids(List<Ziliao> list) {
		List<Integer> ids = new ArrayList<>();
		for (Ziliao z : list) {
			ids.add(z.getId());
		}
		return ids;
	}

	@Test
	public void materialCacheKeepsOneRowPerIdAndSubjectAndReadsByTypeAndSubject() {
		// Subject ids 98 and 99 are not in the server data, so rows other tests saved do not show.
		ZiliaoDao dao = ZiliaoDao.getInstance(app());
		// Subject 99 gets ids 5 and 2 of 考点资料 plus id 3 of 常考背诵; id 5 is repeated under subject
		// 98.
		List<Ziliao> list = new ArrayList<>(Arrays.asList(ziliao(5, 99, "考点资料"), ziliao(2, 99, "考点资料"),
				ziliao(3, 99, "常考背诵"), ziliao(5, 98, "考点资料")));
		dao.addZiliaos(list);
		list.add(ziliao(7, 99, "考点资料"));
		// The same rows are saved again together with id 7; the reads below expect 5, 2, 7, so a
		// repeated id and subject pair adds no row and new rows follow in insertion order.
		dao.addZiliaos(list);
		assertEquals(Arrays.asList(5, 2, 7), ids(dao.findZiliaosByTypeName("考点资料", 99)));
		// Id 5 under subject 98 is kept as a separate row from id 5 under subject 99.
		assertEquals(Arrays.asList(5), ids(dao.findZiliaosByTypeName("考点资料", 98)));
		assertEquals(Arrays.asList(3), ids(dao.findZiliaosByTypeName("常考背诵", 99)));
		assertEquals("考点资料2", dao.findZiliaosByTypeName("考点资料", 99).get(1).getTitle());
	}

	/**
	 * keyValues is read in key, value pairs; an odd count makes keyValues[i + 1] throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static RequestVo vo(String url, BaseParser<?> parser, String... keyValues) {
		RequestVo vo = new RequestVo();
		vo.context = app();
		vo.host = "http://unused.example";
		vo.requestUrl = url;
		vo.requestData = new HashMap<String, String>();
		for (int i = 0; i < keyValues.length; i += 2) {
			vo.requestData.put(keyValues[i], keyValues[i + 1]);
		}
		vo.jsonParser = parser;
		return vo;
	}

	@Test
	public void repliesParseOkAndFailed() {
		// Subject 1 with type 考点资料 returns two items, whose first title and second sub_id are
		// checked.
		ZiliaoList list = (ZiliaoList) NetUtil.get(vo("/ziliaoapi/list", new ZiliaoList(), "subjectId", "1", "type", "考点资料"));
		assertEquals("OK", list.getStatus());
		assertEquals(2, list.getCount());
		assertEquals("字音字形", list.getList().get(0).getTitle());
		assertEquals(1, list.getList().get(1).getSub_id());
		// An unknown path parses into a Failed reply with the message 请求失败！, a null list and a
		// count of 0.
		ZiliaoList missing = (ZiliaoList) NetUtil.get(vo("/ziliaoapi/none", new ZiliaoList()));
		assertEquals("Failed", missing.getStatus());
		assertEquals("请求失败！", missing.getMsg());
		assertNull(missing.getList());
		assertEquals(0, missing.getCount());

		// The sign is computed for uid 43 while uid 42 is sent, so the server refuses with a sign
		// error.
		Login wrong = (Login) NetUtil.post(vo("/userapi/login/weibo", new Login(), "uid", "42", "nickname", "小明", "sign", Common.getLoginSign("43")));
		assertEquals("Failed", wrong.getStatus());
		assertEquals("签名错误，登录失败", wrong.getMsg());
		Login login = (Login) NetUtil.post(vo("/userapi/login/weibo", new Login(), "uid", "42", "nickname", "小明", "sign", Common.getLoginSign("42")));
		assertEquals("OK", login.getStatus());
		// The first user the server creates gets uid 1, which the user info calls below use.
		assertEquals(1, login.getUid());
		assertFalse(login.getToken().isEmpty());

		// A token other than the one login returned is refused with the expired-login message.
		UserInfo bad = (UserInfo) NetUtil.get(vo("/userapi/userinfo", new UserInfo(), "uid", "1", "token", "x"));
		assertEquals("Failed", bad.getStatus());
		assertEquals("登录已失效，请重新登录", bad.getMsg());
		UserInfo user = (UserInfo) NetUtil.get(vo("/userapi/userinfo", new UserInfo(), "uid", "1", "token", login.getToken()));
		assertEquals("OK", user.getStatus());
		assertEquals("小明", user.getNickname());
		// The nickname sent at login is stored, and a new user starts with 100 points.
		assertEquals(100, user.getPoints());
	}

	@Test
	public void savedSettingsFallBack() {
		assertEquals("未知", Configs.getUsername(app()));
		assertEquals("0", Configs.getLastCheckin(app()));
		// Before anything is saved, getSubjectId returns 0 until getSubjectName has run; after
		// that it returns 1, so reading the name seeds the default subject id.
		assertEquals(0, Configs.getSubjectId(app()));
		assertEquals("语文", Configs.getSubjectName(app()));
		assertEquals(1, Configs.getSubjectId(app()));
		Configs.setSubjectName(app(), "数学");
		Configs.setSubjectId(app(), 2);
		assertEquals("数学", Configs.getSubjectName(app()));
		Configs.setLastCheckin(app(), "2014-05-13 08:00:00");
		Configs.clearData(app());
		// After clearData the last check-in reads "" instead of the "0" it read before anything
		// was saved, while the subject falls back to 语文 with id 1 again.
		assertEquals("", Configs.getLastCheckin(app()));
		assertEquals("语文", Configs.getSubjectName(app()));
		assertEquals(1, Configs.getSubjectId(app()));
	}

	@Test
	public void getUrlsEncodeTheirValues() {
		Map<String, String> params = new HashMap<>();
		// The value holds a space, &, =, # and non-ASCII characters, each of which would break the
		// query if left unencoded.
		params.put("q", "a b&c=d#e 北京");
		String mall = server.url() + "/pointapi/mall";
		for (String url : new String[] { cn.draravik.app.net.HttpRequest.createGetUrl(mall, params),
				cn.draravik.app.utils.HttpRequest.createGetUrl(mall, params) }) {
			// Parsing the built URL must give the original value back, so the value survives
			// encoding and decoding.
			assertEquals("a b&c=d#e 北京", URLEncodedUtils.parse(URI.create(url), "UTF-8").get(0).getValue());
		}
		// Both classes also make the real request, and the mall reply includes goods.
		assertTrue(cn.draravik.app.net.HttpRequest.doGet(mall, params).contains("goods"));
		assertTrue(cn.draravik.app.utils.HttpRequest.doGet(mall, params).contains("goods"));
	}

	@Test
	public void isTodayOnlyForTodaysDate() {
		String pattern = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// Only a time stamp from today counts: a time 24 hours earlier, an empty string, "0" and
		// text that is not a date all return false.
		assertTrue(Common.isToday(format.format(new Date()), pattern));
		assertFalse(Common.isToday(format.format(new Date(System.currentTimeMillis() - 86400000L)), pattern));
		assertFalse(Common.isToday("", pattern));
		assertFalse(Common.isToday("0", pattern));
		assertFalse(Common.isToday("yesterday", pattern));
	}
}
