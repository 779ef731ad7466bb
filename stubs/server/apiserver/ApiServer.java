/*
 * Stand-in for the app's API server, serving all of its hosts on 127.0.0.1. It keeps users, tokens,
 * sign-ins, shares and point balances in memory while it runs; subjects, materials, goods and the
 * point numbers come from data.json beside this class on the classpath.
 */
package apiserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import cn.draravik.app.utils.Common;

public class ApiServer {

	static class User {
		int uid;
		String token, nickname = "", avatar = "", province = "", email = "", phone = "", qq = "";
		String lastShareVersion = "";
		int points, checkin;
		long lastCheckin;
	}

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private final HttpServer server;
	private final JsonObject data;
	private final Map<String, User> usersByLogin = new HashMap<>();
	private final Map<Integer, User> usersByUid = new HashMap<>();

	private ApiServer(HttpServer server, JsonObject data) {
		this.server = server;
		this.data = data;
	}

	public static ApiServer start(int port) {
		try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
			if (in == null) throw new IOException("data.json not on the classpath");
			JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			ApiServer api = new ApiServer(http, data);
			http.createContext("/", api::handle);
			http.start();
			return api;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String url() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) {
		ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("API server stand-in at " + api.url());
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		try {
			Map<String, String> p = new HashMap<>();
			parseForm(ex.getRequestURI().getRawQuery(), p);
			parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
			JsonObject reply = route(ex.getRequestURI().getPath(), p);
			if (reply == null) {
				send(ex, 404, fail("接口不存在"));
			} else {
				send(ex, 200, reply);
			}
		} catch (RuntimeException e) {
			send(ex, 500, fail("服务器内部错误"));
		} finally {
			ex.close();
		}
	}

	private JsonObject route(String path, Map<String, String> p) {
		switch (path) {
			case "/userapi/login/weibo": return login("weibo", p.get("uid"), p);
			case "/userapi/login/qq": return login("qq", p.get("openId"), p);
			case "/userapi/login/weixin": return login("weixin", p.get("unionId"), p);
			case "/userapi/userinfo": return userinfo(p);
			case "/userapi/checkin": return checkin(p);
			case "/userapi/share": return share(p);
			case "/subjectapi/subjects": return subjects(p);
			case "/ziliaoapi/list": return ziliaoList(p);
			case "/ziliaoapi/detail": return ziliaoDetail(p);
			case "/pointapi/mall": return mall();
			case "/pointapi/exchange": return exchange(p);
			default: return null;
		}
	}

	private JsonObject login(String platform, String id, Map<String, String> p) {
		if (isEmpty(id)) return fail("缺少用户标识");
		if (!Common.getLoginSign(id).equals(p.get("sign"))) return fail("签名错误，登录失败");
		User u = usersByLogin.get(platform + ":" + id);
		if (u == null) {
			u = new User();
			u.uid = usersByUid.size() + 1;
			u.points = data.get("startPoints").getAsInt();
			u.province = orEmpty(p.get("province"));
			usersByLogin.put(platform + ":" + id, u);
			usersByUid.put(u.uid, u);
		}
		if (!isEmpty(p.get("nickname"))) u.nickname = p.get("nickname");
		if (!isEmpty(p.get("avatar"))) u.avatar = p.get("avatar");
		u.token = UUID.randomUUID().toString().replace("-", "");
		JsonObject r = ok();
		r.addProperty("uid", u.uid);
		r.addProperty("token", u.token);
		return r;
	}

	/** The user named by uid and token, or null if the pair does not match. */
	private User auth(Map<String, String> p) {
		try {
			User u = usersByUid.get(Integer.parseInt(p.get("uid")));
			return u != null && u.token.equals(p.get("token")) ? u : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private JsonObject userinfo(Map<String, String> p) {
		User u = auth(p);
		if (u == null) return fail("登录已失效，请重新登录");
		JsonObject r = ok();
		r.addProperty("id", u.uid);
		r.addProperty("token", u.token);
		r.addProperty("nickname", u.nickname);
		r.addProperty("avatar", u.avatar);
		r.addProperty("email", u.email);
		r.addProperty("phone", u.phone);
		r.addProperty("qq", u.qq);
		r.addProperty("province", u.province);
		r.addProperty("wenli", 0);
		r.addProperty("points", u.points);
		r.addProperty("checkin", u.checkin);
		r.addProperty("lastCheckin", u.lastCheckin);
		r.addProperty("lastShareVersion", u.lastShareVersion);
		return r;
	}

	private JsonObject checkin(Map<String, String> p) {
		User u = auth(p);
		if (u == null) return fail("登录已失效，请重新登录");
		ZoneId zone = ZoneId.systemDefault();
		LocalDate today = LocalDate.now(zone);
		LocalDate last = u.lastCheckin == 0 ? null : Instant.ofEpochMilli(u.lastCheckin).atZone(zone).toLocalDate();
		if (today.equals(last)) return fail("今天已经签到过了");
		u.checkin = today.minusDays(1).equals(last) ? u.checkin + 1 : 1;
		u.lastCheckin = System.currentTimeMillis();
		int gained = data.get("checkinPoints").getAsInt();
		u.points += gained;
		JsonObject r = ok();
		r.addProperty("points", u.points);
		r.addProperty("days", u.checkin);
		r.addProperty("checkinPoints", gained);
		return r;
	}

	private JsonObject share(Map<String, String> p) {
		User u = auth(p);
		if (u == null) return fail("登录已失效，请重新登录");
		String version = orEmpty(p.get("version"));
		if (version.equals(u.lastShareVersion)) return fail("本版本已经分享过了");
		u.lastShareVersion = version;
		u.points += data.get("sharePoints").getAsInt();
		JsonObject r = ok();
		r.addProperty("points", u.points);
		return r;
	}

	private JsonObject subjects(Map<String, String> p) {
		int wenli = toInt(p.get("wenli"), 0);
		JsonArray list = new JsonArray();
		for (JsonElement e : data.getAsJsonArray("subjects")) {
			JsonObject s = e.getAsJsonObject();
			int w = s.get("wenli").getAsInt();
			if (wenli != 0 && w != 0 && w != wenli) continue;
			JsonObject o = new JsonObject();
			o.add("id", s.get("id"));
			o.add("name", s.get("name"));
			o.add("wenli", s.get("wenli"));
			JsonArray entrances = new JsonArray();
			for (JsonElement show : s.getAsJsonArray("entrances")) {
				JsonObject en = new JsonObject();
				en.add("show", show);
				entrances.add(en);
			}
			o.add("entrances", entrances);
			list.add(o);
		}
		JsonObject r = ok();
		r.add("subjects", list);
		return r;
	}

	private JsonObject ziliaoList(Map<String, String> p) {
		int subjectId = toInt(p.get("subjectId"), -1);
		String type = orEmpty(p.get("type"));
		JsonArray list = new JsonArray();
		for (JsonElement e : data.getAsJsonArray("ziliao")) {
			JsonObject z = e.getAsJsonObject();
			if (z.get("sub_id").getAsInt() != subjectId || !type.equals(z.get("type_name").getAsString())) continue;
			JsonObject o = new JsonObject();
			for (String k : new String[] { "id", "title", "type_name", "sub_id" }) o.add(k, z.get(k));
			list.add(o);
		}
		JsonObject r = ok();
		r.add("list", list);
		r.addProperty("count", list.size());
		return r;
	}

	private JsonObject ziliaoDetail(Map<String, String> p) {
		int id = toInt(p.get("id"), -1);
		for (JsonElement e : data.getAsJsonArray("ziliao")) {
			JsonObject z = e.getAsJsonObject();
			if (z.get("id").getAsInt() != id) continue;
			JsonObject r = ok();
			for (String k : new String[] { "id", "title", "content", "updated" }) r.add(k, z.get(k));
			return r;
		}
		return fail("资料不存在");
	}

	private JsonObject mall() {
		JsonArray goods = new JsonArray();
		for (JsonElement e : data.getAsJsonArray("goods")) {
			JsonObject g = e.getAsJsonObject();
			JsonObject o = new JsonObject();
			for (String k : new String[] { "id", "name", "price", "unit", "exchangePoints" }) o.add(k, g.get(k));
			goods.add(o);
		}
		JsonObject r = ok();
		r.add("goods", goods);
		return r;
	}

	private JsonObject exchange(Map<String, String> p) {
		User u = auth(p);
		if (u == null) return fail("登录已失效，请重新登录");
		int goodId = toInt(p.get("goodid"), -1);
		JsonObject good = null;
		for (JsonElement e : data.getAsJsonArray("goods")) {
			if (e.getAsJsonObject().get("id").getAsInt() == goodId) good = e.getAsJsonObject();
		}
		if (good == null) return fail("商品不存在");
		boolean needsQq = "qq".equals(good.get("needs").getAsString());
		String contact = p.get(needsQq ? "qq" : "phone");
		if (isEmpty(contact)) return fail(needsQq ? "请填写QQ号码" : "请填写手机号码");
		int cost = good.get("exchangePoints").getAsInt();
		if (u.points < cost) return fail("积分不足");
		u.points -= cost;
		if (needsQq) u.qq = contact; else u.phone = contact;
		JsonObject r = ok();
		r.addProperty("msg", "成功兑换" + good.get("price").getAsInt() + good.get("unit").getAsString()
				+ good.get("name").getAsString());
		r.addProperty("points", u.points);
		return r;
	}

	private static JsonObject ok() {
		JsonObject r = new JsonObject();
		r.addProperty("status", "OK");
		r.addProperty("msg", "");
		return r;
	}

	private static JsonObject fail(String msg) {
		JsonObject r = new JsonObject();
		r.addProperty("status", "Failed");
		r.addProperty("msg", msg);
		return r;
	}

	private static void send(HttpExchange ex, int code, JsonObject body) throws IOException {
		byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		ex.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Adds the pairs of a URL-encoded UTF-8 form (a query or a POST body) to p. */
	private static void parseForm(String form, Map<String, String> p) {
		if (form == null) return;
		for (String pair : form.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private static int toInt(String s, int otherwise) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	private static String orEmpty(String s) {
		return s == null ? "" : s;
	}
}
