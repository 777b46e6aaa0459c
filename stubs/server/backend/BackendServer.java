package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the festival backend REST API that {@code BuildConfig.API_URL} names, which can't
 * be had here. JDK only (com.sun.net.httpserver and a small JSON reader/writer below), one source
 * file, so it runs with the single-file launcher:
 *
 * <pre>java stubs/server/backend/BackendServer.java --port 8089 --data stubs/server/data.json</pre>
 *
 * and tests start it in-process with {@link #start(int, Path)} (port 0 = any free port). The app
 * is pointed at {@link #baseUrl()} ({@code http://127.0.0.1:PORT/api/v1/}) through the
 * {@code festee.api.url} system property.
 *
 * <p>It answers every call of {@code RestApi} plus the login call, under {@code /api/v1/}:
 * <ul>
 * <li>{@code GET events?lastSync=S} festivals ({@code RootEvent});</li>
 * <li>{@code GET events/{id}/places/locations|places/types|places|schedules|schedules/performers|app-menu-items?lastSync=S}
 * the festival's locations, place types, places, schedules with their sessions, performers and
 * menu items; an unknown (or deleted) festival id gives 404;</li>
 * <li>{@code GET news?lastSync=S&per-page=N[&page=P]} news, a page at a time, with the absolute
 * URL of the next page in {@code nextPage} (absent on the last page);</li>
 * <li>{@code POST auth/login} with {@code {"email":..,"password":..,"device":{..}}}: the user, or
 * 401 for a wrong e-mail or password.</li>
 * </ul>
 * Lists come as {@code {"status":200,"error":null,"items":[..]}} (news add {@code nextPage}), the
 * login as {@code {"status":200,"error":null,"data":{"user":{..}}}}, errors as a non-2xx status
 * with {@code {"status":CODE,"error":"message"}}. It also serves placeholder pictures (one solid colour) at
 * {@code /images/NAME.png} (names starting with "map" are large, for the zoomable map, those
 * starting with "icon" small and square) and
 * {@code /images/NAME.svg}, so the data file's image URLs point at the stand-in itself.
 *
 * <p>Sync: {@code lastSync} is in seconds, as the app sends it. Every record in the data file
 * carries its change time in {@code changed} (seconds, or "yyyy-MM-dd HH:mm" in the data file's
 * {@code timeZone}; a record without it counts as changed when the file was last modified); the
 * server strips it. With lastSync 0 all records that are not deleted come; with a later lastSync
 * only the records changed after it, deleted ones with {@code "deleted": true}. A schedule comes
 * when it or one of its sessions changed, with its live sessions and the deleted ones changed
 * since. The file is read again whenever its modification time or size changes, so an edit
 * reaches the app at its next sync.
 *
 * <p>The data file (see {@code stubs/server/data.json}): {@code timeZone}, {@code newsPageSize},
 * {@code accounts} ([{id, email, password, token}]), {@code festivals} (the RootEvent fields plus
 * {@code locations}, {@code placeTypes}, {@code places}, {@code schedules} (each with
 * {@code sessions}), {@code performers} and {@code menus} ([{id, type, items}]; type 0 is the
 * bottom menu, 1 a separate menu)) and {@code news}. Records hold the JSON names the app reads
 * ({@code @Json} names of its entity and DTO classes); the server fills in {@code idEvent},
 * {@code idEventSchedule}, {@code eventAppMenu}, {@code deleted} (false), {@code visible} (true),
 * empty lists and nulls where a record leaves them out. In strings, {@code {server}} becomes
 * {@code http://HOST:PORT} of the request. Session {@code startAt}/{@code endAt} are sent in
 * seconds, news {@code created_at} in milliseconds (the app shows it as milliseconds unscaled);
 * both may be written as "yyyy-MM-dd HH:mm" in the data file.
 *
 * <p>News paging: the app asks {@code per-page=50}, more news than a readable data file holds; a
 * {@code newsPageSize} setting in the data file caps the page size when it is smaller than
 * {@code per-page}, so the app's own flow goes through several pages.
 */
public final class BackendServer {

	private static final String API = "/api/v1/";
	private static final Pattern FESTIVAL_PATH = Pattern.compile("events/([^/]+)/(places/locations|places/types|places|schedules|schedules/performers|app-menu-items)");
	private static final Pattern IMAGE_PATH = Pattern.compile("/images/([A-Za-z0-9_-]+)\\.(png|svg)");
	private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm[:ss]");

	private final HttpServer http;
	private final Path dataFile;
	private final boolean log;
	private final Map<String, byte[]> images = new HashMap<>();

	private Map<String, Object> data;
	private long loadedModified = -1;
	private long loadedSize = -1;

	private BackendServer(HttpServer http, Path dataFile, boolean log) {
		this.http = http;
		this.dataFile = dataFile;
		this.log = log;
	}

	/**
	 * Loads the data file and serves it on 127.0.0.1:port (0 = any free port).
	 */
	public static BackendServer start(int port, Path dataFile) {
		return start(port, dataFile, false);
	}

	private static BackendServer start(int port, Path dataFile, boolean log) {
		System.setProperty("java.awt.headless", "true");
		try {
			HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			BackendServer server = new BackendServer(http, dataFile, log);
			server.current();
			http.createContext("/", server::handle);
			http.start();
			return server;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + port() + API;
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) {
		int port = 8089;
		Path data = Paths.get("stubs/server/data.json");
		for (int i = 0; i + 1 < args.length; i += 2) {
			switch (args[i]) {
				case "--port": port = Integer.parseInt(args[i + 1]); break;
				case "--data": data = Paths.get(args[i + 1]); break;
				default: throw new IllegalArgumentException("unknown option " + args[i] + " (use --port N --data FILE)");
			}
		}
		BackendServer server = start(port, data, true);
		System.out.println("Backend stand-in serving " + data + " at " + server.baseUrl());
	}

	// ---------------------------------------------------------------------------------------------
	// Data file

	@SuppressWarnings("unchecked")
	private synchronized Map<String, Object> current() throws IOException {
		long modified = Files.getLastModifiedTime(dataFile).toMillis();
		long size = Files.size(dataFile);
		if (data == null || modified != loadedModified || size != loadedSize) {
			String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
			try {
				data = (Map<String, Object>) new JsonReader(text).readDocument();
				if (log && loadedModified != -1) System.out.println("Reloaded " + dataFile);
			} catch (RuntimeException e) {
				// A half-written file: keep serving the last good data and try again next time.
				if (data == null) throw new IllegalStateException("Bad data file " + dataFile + ": " + e.getMessage(), e);
				System.err.println("Bad data file " + dataFile + ", keeping the previous data: " + e.getMessage());
				return data;
			}
			loadedModified = modified;
			loadedSize = size;
		}
		return data;
	}

	/**
	 * What one request needs: the data, its sync point and the server's address as the app sees it.
	 */
	private static final class Ctx {
		final Map<String, Object> data;
		final long lastSync;
		final String server;
		final ZoneId zone;
		final long fileChanged;

		Ctx(Map<String, Object> data, long lastSync, String server, long fileChanged) {
			this.data = data;
			this.lastSync = lastSync;
			this.server = server;
			Object zoneName = data.get("timeZone");
			this.zone = ZoneId.of(zoneName == null ? "UTC" : zoneName.toString());
			this.fileChanged = fileChanged;
		}

		long changed(Map<String, Object> record) {
			Object value = record.get("changed");
			return value == null ? fileChanged : seconds(value, zone);
		}

		boolean deleted(Map<String, Object> record) {
			return Boolean.TRUE.equals(record.get("deleted"));
		}

		/**
		 * First sync: everything not deleted. Later: what changed since, deleted or not.
		 */
		boolean include(Map<String, Object> record) {
			return lastSync <= 0 ? !deleted(record) : changed(record) > lastSync;
		}
	}

	// ---------------------------------------------------------------------------------------------
	// HTTP

	private void handle(HttpExchange exchange) throws IOException {
		int status;
		try {
			status = route(exchange);
		} catch (HttpError e) {
			status = e.status;
			sendJson(exchange, status, error(status, e.getMessage()));
		} catch (RuntimeException e) {
			e.printStackTrace();
			status = 500;
			sendJson(exchange, status, error(status, String.valueOf(e.getMessage())));
		} finally {
			exchange.close();
		}
		if (log) System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
	}

	private int route(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestMethod();
		String path = exchange.getRequestURI().getPath();
		Matcher image = IMAGE_PATH.matcher(path);
		if (image.matches()) {
			requireMethod(method, "GET");
			return sendImage(exchange, image.group(1), image.group(2));
		}
		if (!path.startsWith(API)) throw new HttpError(404, "Not found");
		String call = path.substring(API.length());
		if (call.endsWith("/")) call = call.substring(0, call.length() - 1);

		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		String server = "http://" + host(exchange);
		Map<String, Object> data = current();
		long fileChanged = loadedModified / 1000;

		if (call.equals("auth/login")) {
			requireMethod(method, "POST");
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			return sendJson(exchange, 200, login(data, body));
		}
		requireMethod(method, "GET");
		Ctx ctx = new Ctx(data, lastSync(query), server, fileChanged);
		if (call.equals("events")) {
			return sendJson(exchange, 200, items(festivals(ctx)));
		}
		if (call.equals("news")) {
			return sendJson(exchange, 200, news(ctx, query));
		}
		Matcher festivalCall = FESTIVAL_PATH.matcher(call);
		if (festivalCall.matches()) {
			Map<String, Object> festival = festival(data, festivalCall.group(1));
			List<Object> list;
			switch (festivalCall.group(2)) {
				case "places/locations": list = locations(ctx, festival); break;
				case "places/types": list = placeTypes(ctx, festival); break;
				case "places": list = places(ctx, festival); break;
				case "schedules": list = schedules(ctx, festival); break;
				case "schedules/performers": list = performers(ctx, festival); break;
				default: list = menuItems(ctx, festival); break;
			}
			return sendJson(exchange, 200, items(list));
		}
		throw new HttpError(404, "Not found");
	}

	private static void requireMethod(String method, String expected) {
		if (!method.equals(expected)) throw new HttpError(405, "Method not allowed");
	}

	private String host(HttpExchange exchange) {
		String host = exchange.getRequestHeaders().getFirst("Host");
		return host == null || host.isEmpty() ? "127.0.0.1:" + port() : host;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> result = new LinkedHashMap<>();
		if (raw == null || raw.isEmpty()) return result;
		for (String part : raw.split("&")) {
			int eq = part.indexOf('=');
			String key = eq < 0 ? part : part.substring(0, eq);
			String value = eq < 0 ? "" : part.substring(eq + 1);
			result.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return result;
	}

	private static long lastSync(Map<String, String> query) {
		return number(query, "lastSync", 0);
	}

	private static long number(Map<String, String> query, String name, long fallback) {
		String value = query.get(name);
		if (value == null || value.isEmpty()) return fallback;
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			throw new HttpError(400, "Bad " + name + ": " + value);
		}
	}

	private static int sendJson(HttpExchange exchange, int status, Object body) throws IOException {
		byte[] bytes = JsonWriter.write(body).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
		return status;
	}

	private int sendImage(HttpExchange exchange, String name, String kind) throws IOException {
		byte[] bytes;
		synchronized (images) {
			bytes = images.get(name + "." + kind);
			if (bytes == null) {
				bytes = kind.equals("png") ? png(name) : svg(name).getBytes(StandardCharsets.UTF_8);
				images.put(name + "." + kind, bytes);
			}
		}
		exchange.getResponseHeaders().set("Content-Type", kind.equals("png") ? "image/png" : "image/svg+xml");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
		return 200;
	}

	private static Map<String, Object> error(int status, String message) {
		Map<String, Object> body = new LinkedHashMap<>();
		body.put("status", status);
		body.put("error", message);
		return body;
	}

	private static Map<String, Object> ok() {
		Map<String, Object> body = new LinkedHashMap<>();
		body.put("status", 200);
		body.put("error", null);
		return body;
	}

	private static Map<String, Object> items(List<Object> items) {
		Map<String, Object> body = ok();
		body.put("items", items);
		return body;
	}

	private static final class HttpError extends RuntimeException {
		final int status;

		HttpError(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Calls

	private static final String[] FESTIVAL_PARTS = {"changed", "locations", "placeTypes", "places", "schedules", "performers", "menus"};

	private static List<Object> festivals(Ctx ctx) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> festival : records(ctx.data, "festivals")) {
			if (!ctx.include(festival)) continue;
			Map<String, Object> item = copy(ctx, festival, FESTIVAL_PARTS);
			defaults(item, "deleted", false, "visible", true, "urlCoverPhoto", null, "maps", new ArrayList<>());
			out.add(item);
		}
		return out;
	}

	private static Map<String, Object> festival(Map<String, Object> data, String id) {
		for (Map<String, Object> festival : records(data, "festivals")) {
			if (String.valueOf(festival.get("id")).equals(id) && !Boolean.TRUE.equals(festival.get("deleted"))) {
				return festival;
			}
		}
		throw new HttpError(404, "Unknown festival " + id);
	}

	/**
	 * The festival's records of one kind that pass the sync filter, with idEvent, deleted and the
	 * given defaults filled in.
	 */
	private static List<Object> festivalRecords(Ctx ctx, Map<String, Object> festival, String kind, Object... defaults) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> record : records(festival, kind)) {
			if (!ctx.include(record)) continue;
			Map<String, Object> item = copy(ctx, record, "changed");
			item.putIfAbsent("idEvent", festival.get("id"));
			defaults(item, "deleted", false);
			defaults(item, defaults);
			out.add(item);
		}
		return out;
	}

	private static List<Object> locations(Ctx ctx, Map<String, Object> festival) {
		return festivalRecords(ctx, festival, "locations");
	}

	private static List<Object> placeTypes(Ctx ctx, Map<String, Object> festival) {
		return festivalRecords(ctx, festival, "placeTypes", "visible", true, "urlIcon", null);
	}

	private static List<Object> places(Ctx ctx, Map<String, Object> festival) {
		List<Object> places = festivalRecords(ctx, festival, "places", "priority", 0, "visible", true,
				"urlCoverPhoto", null, "idsLocations", new ArrayList<>(), "idsTypes", new ArrayList<>(),
				"links", new ArrayList<>(), "description", null);
		places.forEach(place -> links(place));
		return places;
	}

	private static List<Object> performers(Ctx ctx, Map<String, Object> festival) {
		List<Object> performers = festivalRecords(ctx, festival, "performers", "description", null,
				"idsEventSchedules", new ArrayList<>(), "links", new ArrayList<>());
		performers.forEach(performer -> links(performer));
		return performers;
	}

	@SuppressWarnings("unchecked")
	private static void links(Object record) {
		for (Object link : (List<Object>) ((Map<String, Object>) record).get("links")) {
			defaults((Map<String, Object>) link, "urlIcon", null);
		}
	}

	/**
	 * A schedule comes when it or one of its sessions changed; it carries its live sessions and
	 * the deleted ones the filter lets through.
	 */
	private static List<Object> schedules(Ctx ctx, Map<String, Object> festival) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> schedule : records(festival, "schedules")) {
			List<Object> sessions = new ArrayList<>();
			boolean sessionChanged = false;
			for (Map<String, Object> session : records(schedule, "sessions")) {
				boolean included = ctx.include(session);
				sessionChanged |= included;
				if (!included && ctx.deleted(session)) continue;
				Map<String, Object> item = copy(ctx, session, "changed");
				item.putIfAbsent("idEventSchedule", schedule.get("id"));
				item.put("startAt", seconds(session.get("startAt"), ctx.zone));
				item.put("endAt", seconds(session.get("endAt"), ctx.zone));
				defaults(item, "idEventPlaceLocation", null, "deleted", false);
				sessions.add(item);
			}
			if (!ctx.include(schedule) && !sessionChanged) continue;
			if (ctx.lastSync <= 0 && ctx.deleted(schedule)) continue;
			Map<String, Object> item = copy(ctx, schedule, "changed", "sessions");
			item.putIfAbsent("idEvent", festival.get("id"));
			defaults(item, "visible", true, "deleted", false, "description", null);
			item.put("sessions", sessions);
			out.add(item);
		}
		return out;
	}

	/**
	 * Items of all the festival's menus, each with its menu as eventAppMenu {id, type}, in
	 * position order.
	 */
	@SuppressWarnings("unchecked")
	private static List<Object> menuItems(Ctx ctx, Map<String, Object> festival) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> menu : records(festival, "menus")) {
			Map<String, Object> appMenu = new LinkedHashMap<>();
			appMenu.put("id", menu.get("id"));
			appMenu.put("type", menu.get("type"));
			int index = 0;
			for (Map<String, Object> record : records(menu, "items")) {
				index++;
				if (!ctx.include(record)) continue;
				Map<String, Object> item = copy(ctx, record, "changed");
				item.putIfAbsent("idEvent", festival.get("id"));
				defaults(item, "positionIndex", index, "deleted", false, "urlIcon", null, "actionData", null);
				if (item.get("actionData") instanceof Map) defaults((Map<String, Object>) item.get("actionData"), "content", null, "id", null);
				item.put("eventAppMenu", appMenu);
				out.add(item);
			}
		}
		return out;
	}

	private static Map<String, Object> news(Ctx ctx, Map<String, String> query) {
		List<Object> all = new ArrayList<>();
		for (Map<String, Object> record : records(ctx.data, "news")) {
			if (!ctx.include(record)) continue;
			Map<String, Object> item = copy(ctx, record, "changed");
			item.put("created_at", seconds(record.get("created_at"), ctx.zone) * 1000);
			defaults(item, "imageUrl", null, "deleted", false);
			all.add(item);
		}
		long perPage = number(query, "per-page", 20);
		Object cap = ctx.data.get("newsPageSize");
		if (cap instanceof Number && ((Number) cap).longValue() > 0) perPage = Math.min(perPage, ((Number) cap).longValue());
		if (perPage <= 0) throw new HttpError(400, "Bad per-page: " + perPage);
		long page = number(query, "page", 1);
		if (page <= 0) throw new HttpError(400, "Bad page: " + page);

		long from = Math.min((page - 1) * perPage, all.size());
		long to = Math.min(from + perPage, all.size());
		Map<String, Object> body = items(new ArrayList<>(all.subList((int) from, (int) to)));
		if (to < all.size()) {
			body.put("nextPage", ctx.server + API + "news?lastSync=" + ctx.lastSync + "&per-page="
					+ URLEncoder.encode(query.getOrDefault("per-page", String.valueOf(perPage)), StandardCharsets.UTF_8)
					+ "&page=" + (page + 1));
		}
		return body;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> login(Map<String, Object> data, String body) {
		Map<String, Object> request;
		try {
			request = (Map<String, Object>) new JsonReader(body).readDocument();
		} catch (RuntimeException e) {
			throw new HttpError(400, "Bad request body");
		}
		Object email = request.get("email");
		Object password = request.get("password");
		for (Map<String, Object> account : records(data, "accounts")) {
			if (email instanceof String && ((String) email).trim().equalsIgnoreCase(String.valueOf(account.get("email")))
					&& password instanceof String && password.equals(account.get("password"))) {
				Map<String, Object> userData = new LinkedHashMap<>();
				userData.put("id", account.get("id"));
				Map<String, Object> user = new LinkedHashMap<>();
				user.put("id", account.get("id"));
				user.put("access_token", account.get("token"));
				user.put("data", userData);
				Map<String, Object> wrapper = new LinkedHashMap<>();
				wrapper.put("user", user);
				Map<String, Object> response = ok();
				response.put("data", wrapper);
				return response;
			}
		}
		throw new HttpError(401, "Invalid credentials");
	}

	// ---------------------------------------------------------------------------------------------
	// Record helpers

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> records(Map<String, Object> parent, String key) {
		Object value = parent.get(key);
		if (value == null) return Collections.emptyList();
		List<Map<String, Object>> list = new ArrayList<>();
		for (Object item : (List<Object>) value) list.add((Map<String, Object>) item);
		return list;
	}

	/**
	 * A copy of the record without the given keys, {server} resolved in every string.
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> copy(Ctx ctx, Map<String, Object> record, String... strip) {
		Map<String, Object> copy = (Map<String, Object>) resolve(record, ctx.server);
		for (String key : strip) copy.remove(key);
		return copy;
	}

	@SuppressWarnings("unchecked")
	private static Object resolve(Object value, String server) {
		if (value instanceof String) return ((String) value).replace("{server}", server);
		if (value instanceof Map) {
			Map<String, Object> copy = new LinkedHashMap<>();
			((Map<String, Object>) value).forEach((k, v) -> copy.put(k, resolve(v, server)));
			return copy;
		}
		if (value instanceof List) {
			List<Object> copy = new ArrayList<>();
			((List<Object>) value).forEach(v -> copy.add(resolve(v, server)));
			return copy;
		}
		return value;
	}

	private static void defaults(Map<String, Object> item, Object... pairs) {
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			if (!item.containsKey((String) pairs[i])) item.put((String) pairs[i], pairs[i + 1]);
		}
	}

	/**
	 * Epoch seconds of a number (taken as seconds) or of "yyyy-MM-dd HH:mm[:ss]" / "yyyy-MM-dd" in
	 * the zone.
	 */
	private static long seconds(Object value, ZoneId zone) {
		if (value instanceof Number) return ((Number) value).longValue();
		if (value == null) throw new IllegalStateException("a time is missing in the data file");
		String text = value.toString().trim();
		try {
			if (text.length() == 10) return LocalDate.parse(text).atStartOfDay(zone).toEpochSecond();
			return LocalDateTime.parse(text, DATE_TIME).atZone(zone).toEpochSecond();
		} catch (DateTimeParseException e) {
			throw new IllegalStateException("bad time in the data file: " + text);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Pictures

	private static Color color(String name, float brightness) {
		float hue = (name.hashCode() & 0xffff) / 65536f;
		return Color.getHSBColor(hue, 0.45f, brightness);
	}

	/**
	 * A placeholder picture: one solid colour, sized for what it stands for.
	 */
	private static byte[] png(String name) throws IOException {
		boolean map = name.startsWith("map");
		boolean icon = name.startsWith("icon");
		int width = map ? 1600 : icon ? 96 : 480;
		int height = map ? 1000 : icon ? 96 : 320;
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(color(name, 0.85f));
		g.fillRect(0, 0, width, height);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/**
	 * A placeholder icon: one solid circle.
	 */
	private static String svg(String name) {
		Color c = color(name, 0.55f);
		String fill = String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue());
		return "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"48\" height=\"48\" viewBox=\"0 0 48 48\">"
				+ "<circle cx=\"24\" cy=\"24\" r=\"20\" fill=\"" + fill + "\"/></svg>";
	}

	// ---------------------------------------------------------------------------------------------
	// JSON

	/**
	 * Reads JSON into LinkedHashMap, ArrayList, String, Long (integers), Double, Boolean and null.
	 */
	static final class JsonReader {
		private final String s;
		private int i;

		JsonReader(String s) {
			this.s = s;
		}

		Object readDocument() {
			Object value = read();
			skipSpace();
			if (i != s.length()) throw fail("unexpected text after the value");
			return value;
		}

		private RuntimeException fail(String message) {
			int line = 1;
			for (int k = 0; k < Math.min(i, s.length()); k++) if (s.charAt(k) == '\n') line++;
			return new IllegalArgumentException(message + " at line " + line);
		}

		private void skipSpace() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
		}

		private Object read() {
			skipSpace();
			if (i >= s.length()) throw fail("unexpected end");
			char c = s.charAt(i);
			switch (c) {
				case '{': return readObject();
				case '[': return readArray();
				case '"': return readString();
				case 't': return literal("true", Boolean.TRUE);
				case 'f': return literal("false", Boolean.FALSE);
				case 'n': return literal("null", null);
				default:
					if (c == '-' || (c >= '0' && c <= '9')) return readNumber();
					throw fail("unexpected '" + c + "'");
			}
		}

		private Object literal(String word, Object value) {
			if (!s.startsWith(word, i)) throw fail("expected " + word);
			i += word.length();
			return value;
		}

		private Map<String, Object> readObject() {
			Map<String, Object> map = new LinkedHashMap<>();
			i++;
			skipSpace();
			if (i < s.length() && s.charAt(i) == '}') {
				i++;
				return map;
			}
			while (true) {
				skipSpace();
				if (i >= s.length() || s.charAt(i) != '"') throw fail("expected a key");
				String key = readString();
				skipSpace();
				if (i >= s.length() || s.charAt(i) != ':') throw fail("expected ':'");
				i++;
				map.put(key, read());
				skipSpace();
				if (i >= s.length()) throw fail("unexpected end");
				char c = s.charAt(i++);
				if (c == '}') return map;
				if (c != ',') throw fail("expected ',' or '}'");
			}
		}

		private List<Object> readArray() {
			List<Object> list = new ArrayList<>();
			i++;
			skipSpace();
			if (i < s.length() && s.charAt(i) == ']') {
				i++;
				return list;
			}
			while (true) {
				list.add(read());
				skipSpace();
				if (i >= s.length()) throw fail("unexpected end");
				char c = s.charAt(i++);
				if (c == ']') return list;
				if (c != ',') throw fail("expected ',' or ']'");
			}
		}

		private String readString() {
			StringBuilder b = new StringBuilder();
			i++;
			while (true) {
				if (i >= s.length()) throw fail("unterminated string");
				char c = s.charAt(i++);
				if (c == '"') return b.toString();
				if (c != '\\') {
					b.append(c);
					continue;
				}
				if (i >= s.length()) throw fail("unterminated string");
				char e = s.charAt(i++);
				switch (e) {
					case '"': b.append('"'); break;
					case '\\': b.append('\\'); break;
					case '/': b.append('/'); break;
					case 'b': b.append('\b'); break;
					case 'f': b.append('\f'); break;
					case 'n': b.append('\n'); break;
					case 'r': b.append('\r'); break;
					case 't': b.append('\t'); break;
					case 'u':
						if (i + 4 > s.length()) throw fail("bad \\u escape");
						b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
						i += 4;
						break;
					default: throw fail("bad escape \\" + e);
				}
			}
		}

		private Object readNumber() {
			int start = i;
			if (s.charAt(i) == '-') i++;
			while (i < s.length() && "0123456789.eE+-".indexOf(s.charAt(i)) >= 0) i++;
			String text = s.substring(start, i);
			try {
				if (text.contains(".") || text.contains("e") || text.contains("E")) return Double.parseDouble(text);
				return Long.parseLong(text);
			} catch (NumberFormatException e) {
				throw fail("bad number " + text);
			}
		}
	}

	/**
	 * Writes what {@link JsonReader} reads (and Integer) as compact JSON.
	 */
	static final class JsonWriter {
		static String write(Object value) {
			StringBuilder b = new StringBuilder();
			write(b, value);
			return b.toString();
		}

		@SuppressWarnings("unchecked")
		private static void write(StringBuilder b, Object value) {
			if (value == null) {
				b.append("null");
			} else if (value instanceof String) {
				string(b, (String) value);
			} else if (value instanceof Number || value instanceof Boolean) {
				b.append(value);
			} else if (value instanceof Map) {
				b.append('{');
				boolean first = true;
				for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
					if (!first) b.append(',');
					first = false;
					string(b, e.getKey());
					b.append(':');
					write(b, e.getValue());
				}
				b.append('}');
			} else if (value instanceof List) {
				b.append('[');
				boolean first = true;
				for (Object item : (List<Object>) value) {
					if (!first) b.append(',');
					first = false;
					write(b, item);
				}
				b.append(']');
			} else {
				throw new IllegalArgumentException("can't write " + value.getClass());
			}
		}

		private static void string(StringBuilder b, String s) {
			b.append('"');
			for (int k = 0; k < s.length(); k++) {
				char c = s.charAt(k);
				switch (c) {
					case '"': b.append("\\\""); break;
					case '\\': b.append("\\\\"); break;
					case '\n': b.append("\\n"); break;
					case '\r': b.append("\\r"); break;
					case '\t': b.append("\\t"); break;
					default:
						if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
						else b.append(c);
				}
			}
			b.append('"');
		}
	}
}
