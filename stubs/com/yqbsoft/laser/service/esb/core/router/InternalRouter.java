/*
 * Stand-in for the shop platform's remote services (order centre, goods, users, promotions...),
 * which this program reaches through the service bus. An in-memory store, one collection per noun
 * of the method ("dis.dgoods.saveDgoodsScopelist" -> DgoodsScopelist):
 * save/add/create store the domain or list given, filling its id and code fields when empty and
 * dataState, when absent, from the record's own <noun>DataState (userinfoDataState: the state asked
 * for the new record) or 0, and the values the seed's "defaults" give the noun's new records (where neither the record
 * nor its parent gives one); update merges the given fields into the record named by its id or code (or a code named
 * otherwise: contractBillcode), and its listed records (the seed's lists, xxxDomainList) into theirs, by their own id or code; update...State sets dataState; delete
 * removes the records given (alone or in a list), or else those matching the parameters;
 * get answers the record matching the id/code parameters (get...ByCode: only the noun's codes given and the
 * tenant); query...Page/List answer the records equal to each given filter that is a field of the
 * collection (a field its records were saved with; others, as paging and order, do not filter), a record
 * lacking the field not matching, paged by page/rows, as
 * {"list":[...],"total":n,"pageTools":{page, rows, record and page count}} (a filter on a code xCode also takes the records filed under that code,
 * whose parent code xPcode equals it: a list asked in channel C holds C and the channels under C);
 * update...State given an oldDataState moves only the records in that state, and is refused
 * (SupperSysException) when none is; the records it moves take the fields of the objects given with it (its map: a memo...);
 * any other call is acknowledged and stores nothing. The noun drops its module's name before it
 * ("sg.sendgoodsLogistics.updateSgSendgoodsLogistics" -> SendgoodsLogistics), a "By..." tail and the suffixes
 * Page/List/Batch/State/Str/One/Default/Lite/ReDomain ("queryContractPageReDomain" -> Contract); a noun written
 * in lower case after a verb of four letters or more is taken capitalised ("querysendgoodsLogisticsPage" -> SendgoodsLogistics).
 * (A trailing "One": querySkuOnePage lists Sku.)
 * A parameter given as a list of plain values (goodsId: [1, 2], "9,-2", "[1,2]") matches a record equal to any of them;
 * a filter named <field>Str ("dataStateStr") filters on the field.
 * save: scalar parameters given with the records fill the fields those records lack (dataState...).
 * save stamps gmtCreate (the time, in ms) on records that lack it.
 * find (the search engine): the records of the collection named by bizType (or ending with it)
 * matching tenantCode, each accurateQueryList filter (accurateField without ".keyword" equal to
 * accurateFieldValue or one of accurateFieldValues, skipped when the record lacks the field) and,
 * when boolMap is given, containing one of its texts in the named field; paged by pageMap, as
 * {"sourcelist":[...],"count":n}.
 * A call that a PlatformService bean claims (a service doing more than storing, e.g. the file store) goes to it.
 * An update of a noun given not its records but a parent record (promotion for "updatePromotionRangelist")
 * that carries a list named after the noun (pmPromotionRangeList) and its own code (promotionCode, a code
 * field named like the start of the noun) replaces the noun's records of that parent by the list's
 * items, each stamped with the parent's code and stored as save stores.
 * A saved record's lists of domains ("rsSkuDomainList") are saved too, as
 * the same objects, in their own collection (the list's name less its module prefix: "Sku"), each given the record's plain fields it lacks (its code and id, tenantCode, dataState...);
 * update...State moves them with the record;
 * update...Default makes the record named by its code/id the default ("addressDefault" "1") and the
 * other records matching the remaining parameters (its owner's) not ("0").
 * A "ReDomain" tail names the same noun and is dropped with what follows it ("queryRefundReDomainPage" -> Refund,
 * "queryContractReDomainModelNewPage" -> Contract).
 * A call that the seed names under "flows" is a step of the platform's process (a refund's audit,
 * return, refusal...): {"store": noun, "next": {state: next state}} moves each record of the noun
 * matching the call's plain parameters (its code; with "by": [fields], those only) from its dataState to the
 * next one the flow gives for it (records in other states are left as they are), and merges in the fields of the
 * objects given with the call.
 * The seed's "lists" name the lists of records a record of a noun holds in a collection of their own (an
 * order's goodsList: ContractGoods, by contractBillcode): saved with the record they are stored there, filed
 * under its key, and the record is answered (get, query) with them.
 * The seed's "calls" name the calls that reach their records another way than by their name: {"as": call} is answered
 * as that call ("queryContractNewPageReDomain" as "queryContractPage"), with "answer": "total" by its count, with
 * "sum": field by the sum of that field over its records; {"store": noun, "by": [fields]} is a write (see write()).
 * At start the seed file (setting platform.seed) fills this store ("store"), the cache ("cache") and the
 * flows ("flows"), "lists" and "calls".
 */
package com.yqbsoft.laser.service.esb.core.router;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.suppercore.SupperSysException;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

@Component
public class InternalRouter {

	private static final String[] VERBS = { "save", "add", "create", "insert", "update", "delete", "del", "get", "query", "find" };

	private static final String[] SUFFIXES = { "Page", "List", "Batch", "State", "Str", "One", "Default", "ReDomain", "Lite" };

	private final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	private final Map<String, List<Map<String, Object>>> store = new ConcurrentHashMap<>();

	private final AtomicLong sequence = new AtomicLong(1000);

	private final Map<String, Map<String, Object>> flows = new ConcurrentHashMap<>();

	private final Map<String, Map<String, Map<String, Object>>> lists = new ConcurrentHashMap<>();

	private final Map<String, Map<String, Object>> calls = new ConcurrentHashMap<>();

	private final Map<String, Map<String, Object>> defaults = new ConcurrentHashMap<>();

	/** The fields of each collection: those its records were saved with (not those merged in later). */
	private final Map<String, Set<String>> fields = new ConcurrentHashMap<>();

	@Autowired(required = false)
	private List<PlatformService> services = new ArrayList<>();

	@Value("${platform.seed:}")
	private String seed;

	@PostConstruct
	@SuppressWarnings("unchecked")
	public void loadSeed() throws Exception {
		if (null == seed || seed.isEmpty() || !new File(seed).exists()) {
			return;
		}
		Map<String, Object> data = mapper.readValue(new File(seed), Map.class);
		Map<String, Map<String, Object>> cache = (Map<String, Map<String, Object>>) data.get("cache");
		if (null != cache) {
			for (Map.Entry<String, Map<String, Object>> map : cache.entrySet()) {
				for (Map.Entry<String, Object> entry : map.getValue().entrySet()) {
					Object value = entry.getValue();
					SupDisUtil.setMap(map.getKey(), entry.getKey(),
							value instanceof String ? (String) value : mapper.writeValueAsString(value));
				}
			}
		}
		Map<String, Map<String, Object>> steps = (Map<String, Map<String, Object>>) data.get("flows");
		if (null != steps) {
			flows.putAll(steps);
		}
		Map<String, Map<String, Object>> named = (Map<String, Map<String, Object>>) data.get("calls");
		if (null != named) {
			calls.putAll(named);
		}
		Map<String, Map<String, Object>> values = (Map<String, Map<String, Object>>) data.get("defaults");
		if (null != values) {
			defaults.putAll(values);
		}
		Map<String, Map<String, Map<String, Object>>> lines = (Map<String, Map<String, Map<String, Object>>>) data.get("lists");
		if (null != lines) {
			lists.putAll(lines);
		}
		Map<String, List<Map<String, Object>>> records = (Map<String, List<Map<String, Object>>>) data.get("store");
		if (null != records) {
			for (Map.Entry<String, List<Map<String, Object>>> entry : records.entrySet()) {
				collection(entry.getKey()).addAll(entry.getValue());
				entry.getValue().forEach(record -> fields(entry.getKey()).addAll(record.keySet()));
			}
		}
	}

	/** Calls the platform's method apiCode with its parameters; answers JSON, or null. */
	public synchronized Object inInvoke(String apiCode, Map<String, Object> params) {
		if (calls.containsKey(apiCode)) {
			return named(calls.get(apiCode), params);
		}
		for (PlatformService service : services) {
			if (service.handles(apiCode)) {
				return service.invoke(apiCode, params, this);
			}
		}
		if (flows.containsKey(apiCode)) {
			return step(flows.get(apiCode), params);
		}
		String method = apiCode.substring(apiCode.lastIndexOf('.') + 1);
		String verb = verb(method);
		if (null == verb) {
			return null;
		}
		String noun = storedNoun(apiCode, noun(method.substring(verb.length())));
		Map<String, Object> scalars = new LinkedHashMap<>();
		List<Map<String, Object>> objects = new ArrayList<>();
		Map<String, Object> given = new LinkedHashMap<>(params);
		if (params.keySet().stream().anyMatch(key -> key.contains("Domain"))) {
			// the domains given are the records; other objects (files, settings) go with the call
			given.keySet().removeIf(key -> !key.contains("Domain") && isObject(params.get(key)));
		}
		decode(given, scalars, objects);
		try {
			switch (verb) {
			case "save":
			case "add":
			case "create":
			case "insert":
				List<Object> keys = save(noun, objects.isEmpty() ? List.of(scalars) : objects,
						objects.isEmpty() ? Map.of() : scalars);
				return mapper.writeValueAsString(keys.size() == 1 ? keys.get(0) : keys);
			case "update":
				if (method.contains("State")) {
					Object oldState = scalars.get("oldDataState");
					List<Map<String, Object>> records = match(noun, scalars);
					if (!isEmpty(oldState)) {
						records.removeIf(record -> !same(record.get("dataState"), oldState));
						if (records.isEmpty()) {
							throw new SupperSysException("error", apiCode + ": no record in state " + oldState);
						}
					}
					for (Map<String, Object> record : records) {
						// the fields given with the call (its map: the auditor's memo, the employee...) stay on the record
						objects.forEach(object -> merge(record, object));
						setState(record, scalars.get("dataState"));
					}
				} else if (method.endsWith("Default")) {
					makeDefault(noun, scalars);
				} else if (!replaceChildren(noun, objects)) {
					update(noun, objects.isEmpty() ? List.of(scalars) : objects, false);
				}
				return null;
			case "delete":
			case "del":
				// the records given (alone or in a list) are deleted, else those matching the parameters
				List<Map<String, Object>> named = new ArrayList<>();
				for (Map<String, Object> object : objects) {
					named.addAll(match(noun, object));
				}
				collection(noun).removeAll(named.isEmpty() ? match(noun, scalars) : named);
				return null;
			case "get":
				scalars.putAll(objects.isEmpty() ? Map.of() : objects.get(0));
				if (method.contains("ByCode")) {
					// a look-up by code: the noun's codes given and the tenant, nothing else
					scalars.keySet().removeIf(key -> !"tenantCode".equals(key) && !isCodeOf(noun, key));
				}
				List<Map<String, Object>> found = match(noun, scalars);
				return found.isEmpty() ? null : mapper.writeValueAsString(withLists(noun, found.get(0)));
			case "find":
				for (Map<String, Object> object : objects) {
					scalars.putAll(object);
				}
				return mapper.writeValueAsString(find(scalars));
			default:
				for (Map<String, Object> object : objects) {
					scalars.putAll(object);
				}
				return mapper.writeValueAsString(query(noun, scalars));
			}
		} catch (SupperSysException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(apiCode + ": " + e.getMessage(), e);
		}
	}

	/** Whether the parameter key names a code of the noun's records (contractBillcode of Contract, userinfoCode of AmUser). */
	private static boolean isCodeOf(String noun, String key) {
		String word = key.split("(?=[A-Z])")[0];
		String[] nounWords = noun.split("(?=[A-Z])");
		return key.toLowerCase().endsWith("code")
				&& (noun.toLowerCase().contains(word) || word.startsWith(nounWords[nounWords.length - 1].toLowerCase()));
	}

	/** The record as answered: with the lists that the seed's "lists" give it, read from their own collections. */
	@SuppressWarnings("unchecked")
	private Map<String, Object> withLists(String noun, Map<String, Object> record) {
		Map<String, Object> answer = new LinkedHashMap<>(record);
		for (Map.Entry<String, Map<String, Object>> list : lists.getOrDefault(noun, Map.of()).entrySet()) {
			String key = String.valueOf(list.getValue().get("key"));
			if (!isEmpty(record.get(key))) {
				answer.put(list.getKey(), query(String.valueOf(list.getValue().get("store")), Map.of(key, record.get(key))).get("list"));
			}
		}
		for (Map.Entry<String, Object> entry : record.entrySet()) {
			// the records nested in it (a goods' SKUs) are answered with their lists too
			String child = childNoun(entry.getKey());
			if (null != child && lists.containsKey(child) && entry.getValue() instanceof List) {
				List<Object> items = new ArrayList<>();
				((List<Object>) entry.getValue()).forEach(item -> items.add(item instanceof Map ? withLists(child, (Map<String, Object>) item) : item));
				answer.put(entry.getKey(), items);
			}
		}
		return answer;
	}

	/** A call the seed's "calls" name: answered as the call "as", or with that call's total or the sum of a field of its records. */
	@SuppressWarnings("unchecked")
	private Object named(Map<String, Object> call, Map<String, Object> params) {
		if (null != call.get("by")) {
			return write(call, params);
		}
		Object answer = inInvoke(String.valueOf(call.get("as")), params);
		if (null == call.get("answer") && null == call.get("sum")) {
			return answer;
		}
		try {
			Map<String, Object> page = mapper.readValue(String.valueOf(answer), Map.class);
			if (null != call.get("answer")) {
				return mapper.writeValueAsString(page.get(String.valueOf(call.get("answer"))));
			}
			BigDecimal sum = BigDecimal.ZERO;
			for (Map<String, Object> record : (List<Map<String, Object>>) page.get("list")) {
				Object value = record.get(String.valueOf(call.get("sum")));
				sum = isEmpty(value) ? sum : sum.add(new BigDecimal(String.valueOf(value)));
			}
			return mapper.writeValueAsString(sum);
		} catch (Exception e) {
			throw new IllegalStateException(call.get("as") + ": " + e.getMessage(), e);
		}
	}

	/**
	 * A write the seed's "calls" name: the records of its "store" equal on each "by" field to the value the call gives
	 * (a plain parameter, else a field of its object; each item of its list "items" names its own) take the fields given,
	 * but for old... (oldDataState: only records in that state, refused when none), under the record's names ("fields":
	 * given name -> field); "add" counts one more on a field.
	 */
	@SuppressWarnings("unchecked")
	private Object write(Map<String, Object> call, Map<String, Object> params) {
		Map<String, Object> scalars = new LinkedHashMap<>();
		List<Map<String, Object>> objects = new ArrayList<>();
		decode(params, scalars, objects);
		if (null != call.get("items")) {
			List<Map<String, Object>> items = new ArrayList<>();
			for (Map<String, Object> object : objects) {
				((List<Object>) object.getOrDefault(call.get("items"), List.of())).forEach(item -> items.add((Map<String, Object>) item));
			}
			objects = items;
		}
		String noun = String.valueOf(call.get("store"));
		List<String> by = (List<String>) call.get("by");
		for (Map<String, Object> object : objects.isEmpty() ? List.of(Map.<String, Object>of()) : objects) {
			Map<String, Object> change = new LinkedHashMap<>(scalars);
			merge(change, object);
			Object oldState = change.get("oldDataState");
			change.keySet().removeIf(key -> key.matches("old[A-Z].*"));
			((Map<String, String>) call.getOrDefault("fields", Map.of())).forEach((given, field) -> change.put(field, change.remove(given)));
			List<Map<String, Object>> records = new ArrayList<>();
			for (Map<String, Object> record : collection(noun)) {
				if (by.stream().allMatch(field -> !isEmpty(change.get(field)) && same(record.get(field), change.get(field)))
						&& (isEmpty(oldState) || same(record.get("dataState"), oldState))) {
					records.add(record);
				}
			}
			if (!isEmpty(oldState) && records.isEmpty()) {
				throw new SupperSysException("error", noun + ": no record in state " + oldState);
			}
			for (Map<String, Object> record : records) {
				merge(record, change);
				if (null != call.get("add")) {
					String field = String.valueOf(call.get("add"));
					record.put(field, number(record.get(field)) + 1);
				}
			}
		}
		return null;
	}

	/** A step of a flow: the matching records go from their state to the next one, taking the fields given. */
	@SuppressWarnings("unchecked")
	private Object step(Map<String, Object> flow, Map<String, Object> params) {
		Map<String, Object> scalars = new LinkedHashMap<>();
		List<Map<String, Object>> objects = new ArrayList<>();
		decode(params, scalars, objects);
		Map<String, Object> next = (Map<String, Object>) flow.get("next");
		if (null != flow.get("by")) {
			scalars.keySet().retainAll((List<String>) flow.get("by"));
		}
		for (Map<String, Object> record : match(String.valueOf(flow.get("store")), scalars)) {
			Object state = next.get(String.valueOf(record.get("dataState")));
			if (null == state) {
				continue;
			}
			for (Map<String, Object> object : objects) {
				merge(record, object);
			}
			record.put("dataState", state);
		}
		return null;
	}

	private String verb(String method) {
		for (String verb : VERBS) {
			if (method.equals(verb) || method.startsWith(verb) && method.length() > verb.length()
					&& Character.isUpperCase(method.charAt(verb.length()))) {
				return verb;
			}
		}
		// a noun written in lower case after a whole-word verb ("querysendgoodsLogisticsPage"; not "address...")
		for (String verb : VERBS) {
			if (verb.length() > 3 && method.startsWith(verb) && method.substring(verb.length()).matches("[a-z]+[A-Z].*")) {
				return verb;
			}
		}
		return null;
	}

	/** The noun less its module's name before it (sg.sendgoodsLogistics.updateSgSendgoodsLogistics: SendgoodsLogistics). */
	private static String storedNoun(String apiCode, String noun) {
		String module = Character.toUpperCase(apiCode.charAt(0)) + apiCode.substring(1, apiCode.indexOf('.'));
		return noun.startsWith(module) && noun.length() > module.length() && Character.isUpperCase(noun.charAt(module.length()))
				? noun.substring(module.length()) : noun;
	}

	private String noun(String rest) {
		int form = rest.indexOf("ReDomain");
		if (form > 0) {
			rest = rest.substring(0, form);
		}
		int by = rest.indexOf("By");
		if (by > 0) {
			rest = rest.substring(0, by);
		}
		boolean cut = true;
		while (cut) {
			cut = false;
			for (String suffix : SUFFIXES) {
				if (rest.endsWith(suffix) && rest.length() > suffix.length()) {
					rest = rest.substring(0, rest.length() - suffix.length());
					cut = true;
				}
			}
		}
		return rest.isEmpty() ? rest : rest.substring(0, 1).toUpperCase() + rest.substring(1);
	}

	@SuppressWarnings("unchecked")
	private void decode(Map<String, Object> params, Map<String, Object> scalars, List<Map<String, Object>> objects) {
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof String) {
				String text = ((String) value).trim();
				try {
					if (text.startsWith("{")) {
						value = mapper.readValue(text, Map.class);
					} else if (text.startsWith("[")) {
						value = mapper.readValue(text, List.class);
					}
				} catch (Exception e) {
					// a plain string that only looks like JSON
				}
			}
			if (value instanceof Map) {
				objects.add(new LinkedHashMap<>((Map<String, Object>) value));
			} else if (value instanceof Collection && ((Collection<Object>) value).stream().noneMatch(Map.class::isInstance)) {
				scalars.put(entry.getKey(), value);
			} else if (value instanceof Collection) {
				for (Object item : (Collection<Object>) value) {
					if (item instanceof Map) {
						objects.add(new LinkedHashMap<>((Map<String, Object>) item));
					}
				}
			} else {
				scalars.put(entry.getKey(), value);
			}
		}
	}

	private List<Map<String, Object>> collection(String noun) {
		return store.computeIfAbsent(noun, k -> new ArrayList<>());
	}

	private Set<String> fields(String noun) {
		return fields.computeIfAbsent(noun, k -> new HashSet<>());
	}

	/** The record's own field named after the noun, ending in suffix ("pteCurrencyId" for Currency). */
	private String keyFor(String noun, Map<String, Object> record, String suffix) {
		String first = null;
		for (String key : record.keySet()) {
			if (!key.endsWith(suffix) || key.length() == suffix.length()) {
				continue;
			}
			String stem = key.substring(0, key.length() - suffix.length()).toLowerCase();
			String lowerNoun = noun.toLowerCase();
			if (stem.endsWith(lowerNoun) || lowerNoun.endsWith(stem)) {
				return key;
			}
			if (null == first) {
				first = key;
			}
		}
		return "Id".equals(suffix) ? first : null;
	}

	@SuppressWarnings("unchecked")
	private List<Object> save(String noun, List<Map<String, Object>> records, Map<String, Object> given) {
		List<Object> keys = new ArrayList<>();
		// the values the platform gives the noun's new records (the seed's "defaults")
		Map<String, Object> values = defaults.getOrDefault(noun, Map.of());
		for (Map<String, Object> record : records) {
			// its fields are those it is given with (and the stamps and defaults below), not those filled in from the call or its parent
			fields(noun).addAll(record.keySet());
			fields(noun).addAll(List.of("dataState", "gmtCreate"));
			fields(noun).addAll(values.keySet());
			for (Map.Entry<String, Object> entry : given.entrySet()) {
				if (isEmpty(record.get(entry.getKey()))) {
					record.put(entry.getKey(), entry.getValue());
				}
			}
			// the defaults, where neither the record nor its parent gives a value
			values.forEach((key, value) -> {
				if (isEmpty(record.get(key))) {
					record.put(key, value);
				}
			});
			String idKey = keyFor(noun, record, "Id");
			if (null != idKey && isEmpty(record.get(idKey))) {
				record.put(idKey, sequence.incrementAndGet());
			}
			String codeKey = keyFor(noun, record, "Code");
			if (null != codeKey && isEmpty(record.get(codeKey))) {
				record.put(codeKey, String.valueOf(sequence.incrementAndGet()));
			}
			if (isEmpty(record.get("dataState"))) {
				Object state = record.get(Character.toLowerCase(noun.charAt(0)) + noun.substring(1) + "DataState");
				record.put("dataState", isEmpty(state) ? 0 : state);
			}
			if (isEmpty(record.get("gmtCreate"))) {
				record.put("gmtCreate", System.currentTimeMillis());
			}
			collection(noun).add(record);
			keys.add(null != codeKey ? record.get(codeKey) : null != idKey ? record.get(idKey) : null);
			Map<String, Map<String, Object>> lines = lists.getOrDefault(noun, Map.of());
			for (Map.Entry<String, Object> entry : new ArrayList<>(record.entrySet())) {
				Map<String, Object> line = lines.get(entry.getKey());
				String child = null != line ? String.valueOf(line.get("store")) : childNoun(entry.getKey());
				if (null != child && !child.equals(noun) && entry.getValue() instanceof List) {
					Map<String, Object> parent = new LinkedHashMap<>();
					for (Map.Entry<String, Object> field : record.entrySet()) {
						if (!isEmpty(field.getValue()) && !isObject(field.getValue())) {
							parent.put(field.getKey(), field.getValue());
						}
					}
					if (null != line) {
						// a list of the seed's "lists" lives in its own collection only, filed under the record's key
						record.remove(entry.getKey());
						fields(child).add(String.valueOf(line.get("key")));
					}
					List<Map<String, Object>> children = new ArrayList<>();
					for (Object item : (List<Object>) entry.getValue()) {
						if (item instanceof Map) {
							children.add((Map<String, Object>) item);
						}
					}
					save(child, children, parent);
				}
			}
		}
		return keys;
	}

	/** The collection of the records nested under a field "rsSkuDomainList" (Sku), or null. */
	private static String childNoun(String field) {
		if (!field.endsWith("DomainList") || field.length() == "DomainList".length()) {
			return null;
		}
		String stem = field.substring(0, field.length() - "DomainList".length());
		int start = 0;
		while (start < stem.length() && Character.isLowerCase(stem.charAt(start))) {
			start++;
		}
		return start < stem.length() ? stem.substring(start) : null;
	}

	/** Sets the state of the record and of the records nested in it. */
	@SuppressWarnings("unchecked")
	private static void setState(Map<String, Object> record, Object dataState) {
		record.put("dataState", dataState);
		for (Map.Entry<String, Object> entry : record.entrySet()) {
			if (null != childNoun(entry.getKey()) && entry.getValue() instanceof List) {
				for (Object item : (List<Object>) entry.getValue()) {
					if (item instanceof Map) {
						setState((Map<String, Object>) item, dataState);
					}
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> find(Map<String, Object> search) {
		String bizType = String.valueOf(search.get("bizType"));
		String noun = bizType.isEmpty() ? bizType : Character.toUpperCase(bizType.charAt(0)) + bizType.substring(1);
		List<Map<String, Object>> records = store.containsKey(noun) ? collection(noun) : new ArrayList<>();
		for (String name : store.keySet()) {
			if (records.isEmpty() && !noun.isEmpty() && name.endsWith(noun)) {
				records = collection(name);
			}
		}
		List<Map<String, Object>> found = new ArrayList<>();
		for (Map<String, Object> record : records) {
			boolean all = isEmpty(search.get("tenantCode")) || isEmpty(record.get("tenantCode"))
					|| same(record.get("tenantCode"), search.get("tenantCode"));
			Object filters = search.get("accurateQueryList");
			for (Object item : filters instanceof List ? (List<Object>) filters : List.of()) {
				Map<String, Object> filter = (Map<String, Object>) item;
				String field = String.valueOf(filter.get("accurateField")).replace(".keyword", "");
				Object value = isEmpty(filter.get("accurateFieldValue")) ? filter.get("accurateFieldValues")
						: filter.get("accurateFieldValue");
				if (!isEmpty(value) && !isEmpty(record.get(field))) {
					all &= same(record.get(field), value);
				}
			}
			Object texts = search.get("boolMap");
			if (texts instanceof Map && !((Map<String, Object>) texts).isEmpty()) {
				boolean any = false;
				for (Map.Entry<String, Object> text : ((Map<String, Object>) texts).entrySet()) {
					any |= null != record.get(text.getKey())
							&& String.valueOf(record.get(text.getKey())).contains(String.valueOf(text.getValue()));
				}
				all &= any;
			}
			if (all) {
				found.add(record);
			}
		}
		Object pageMap = search.get("pageMap");
		Map<String, Object> paging = pageMap instanceof Map ? (Map<String, Object>) pageMap : Map.of();
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("sourcelist", page(found, paging));
		answer.put("count", found.size());
		return answer;
	}

	private void makeDefault(String noun, Map<String, Object> params) {
		List<Map<String, Object>> chosen = match(noun, params);
		if (chosen.isEmpty()) {
			return;
		}
		String flag = Character.toLowerCase(noun.charAt(0)) + noun.substring(1) + "Default";
		Map<String, Object> owner = new LinkedHashMap<>(params);
		owner.remove(keyFor(noun, chosen.get(0), "Code"));
		owner.remove(keyFor(noun, chosen.get(0), "Id"));
		for (Map<String, Object> record : match(noun, owner)) {
			record.put(flag, "0");
		}
		for (Map<String, Object> record : chosen) {
			record.put(flag, "1");
		}
	}

	/** listed: the changes are records listed in a parent's update, named only by their own id or code. */
	@SuppressWarnings("unchecked")
	private void update(String noun, List<Map<String, Object>> changes, boolean listed) {
		for (Map<String, Object> change : changes) {
			Map<String, Object> key = new LinkedHashMap<>();
			String idKey = keyFor(noun, change, "Id");
			String codeKey = keyFor(noun, change, "Code");
			if (null != idKey && !isEmpty(change.get(idKey))) {
				key.put(idKey, change.get(idKey));
			} else if (null != codeKey && !isEmpty(change.get(codeKey))) {
				key.put(codeKey, change.get(codeKey));
			} else {
				// a code of the noun named otherwise (contractBillcode); a listed record without its own id or code names none
				change.keySet().stream().filter(field -> !listed && isCodeOf(noun, field) && !isEmpty(change.get(field)))
						.forEach(field -> key.put(field, change.get(field)));
				if (key.isEmpty()) {
					continue;
				}
			}
			for (Map.Entry<String, Object> entry : new ArrayList<>(change.entrySet())) {
				// its listed records (the seed's lists, xxxDomainList) are updated in their own collection
				Map<String, Object> line = lists.getOrDefault(noun, Map.of()).get(entry.getKey());
				String child = null != line ? String.valueOf(line.get("store")) : childNoun(entry.getKey());
				if (null != child && !child.equals(noun) && entry.getValue() instanceof List) {
					List<Map<String, Object>> items = new ArrayList<>();
					((List<Object>) entry.getValue()).stream().filter(Map.class::isInstance).forEach(item -> items.add((Map<String, Object>) item));
					update(child, items, true);
					change.remove(entry.getKey());
				}
			}
			for (Map<String, Object> record : match(noun, key)) {
				merge(record, change);
			}
		}
	}

	/** Puts the given fields that have a value into the record. */
	private static void merge(Map<String, Object> record, Map<String, Object> change) {
		change.forEach((key, value) -> {
			if (null != value) {
				record.put(key, value);
			}
		});
	}

	/** The lists named after noun that parent records (not records of noun) carry, stored as noun's records of each parent. */
	@SuppressWarnings("unchecked")
	private boolean replaceChildren(String noun, List<Map<String, Object>> parents) {
		String lowerNoun = noun.toLowerCase();
		boolean done = false;
		for (Map<String, Object> parent : parents) {
			String parentKey = null;
			for (String key : parent.keySet()) {
				String stem = key.replaceFirst("(Id|Code)$", "").toLowerCase();
				if (stem.length() == key.length() || stem.isEmpty()) {
					continue;
				}
				if (stem.endsWith(lowerNoun) || lowerNoun.endsWith(stem)) {
					parentKey = null;
					break;
				}
				if (key.endsWith("Code") && lowerNoun.startsWith(stem) && !isEmpty(parent.get(key))) {
					parentKey = key;
				}
			}
			if (null == parentKey) {
				continue;
			}
			for (Map.Entry<String, Object> entry : parent.entrySet()) {
				if (!(entry.getValue() instanceof Collection) || !entry.getKey().toLowerCase().contains(lowerNoun)) {
					continue;
				}
				String key = parentKey;
				Object code = parent.get(key);
				collection(noun).removeIf(record -> same(record.get(key), code));
				List<Map<String, Object>> children = new ArrayList<>();
				for (Object item : (Collection<Object>) entry.getValue()) {
					if (item instanceof Map) {
						Map<String, Object> child = new LinkedHashMap<>((Map<String, Object>) item);
						child.put(key, code);
						children.add(child);
					}
				}
				save(noun, children, Map.of());
				done = true;
			}
		}
		return done;
	}

	/** The records equal to every given parameter that is one of their fields; none when only tenantCode is (but for Tenant). */
	private List<Map<String, Object>> match(String noun, Map<String, Object> params) {
		List<Map<String, Object>> result = new ArrayList<>();
		for (Map<String, Object> record : collection(noun)) {
			boolean any = false;
			boolean all = true;
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				if ("dataState".equals(entry.getKey()) || "oldDataState".equals(entry.getKey())
						|| isEmpty(entry.getValue()) || !record.containsKey(entry.getKey())) {
					continue;
				}
				any |= !"tenantCode".equals(entry.getKey()) || isCodeOf(noun, entry.getKey());
				all &= same(record.get(entry.getKey()), entry.getValue());
			}
			if (any && all) {
				result.add(record);
			}
		}
		return result;
	}

	private Map<String, Object> query(String noun, Map<String, Object> filters) {
		// a parameter that is no field of the collection (paging, order, fuzzy...) does not filter
		Set<String> fields = fields(noun);
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> record : collection(noun)) {
			boolean all = true;
			for (Map.Entry<String, Object> entry : filters.entrySet()) {
				// a filter named <field>Str ("dataStateStr") filters on the field
				String key = entry.getKey().endsWith("Str") && !fields.contains(entry.getKey())
						? entry.getKey().substring(0, entry.getKey().length() - "Str".length()) : entry.getKey();
				if (!isEmpty(entry.getValue()) && (fields.contains(key) || key.endsWith("Code") && fields.contains(parentKey(key)))) {
					all &= !isEmpty(record.get(key)) && same(record.get(key), entry.getValue())
							|| key.endsWith("Code") && same(record.get(parentKey(key)), entry.getValue());
				}
			}
			if (all) {
				list.add(withLists(noun, record));
			}
		}
		Map<String, Object> page = new LinkedHashMap<>();
		page.put("total", list.size());
		page.put("list", page(list, filters));
		// the paging figures (SupPageTools): the page asked for, its size, the records and pages in all
		int rows = number(filters.get("rows"));
		Map<String, Object> pageTools = new LinkedHashMap<>();
		pageTools.put("pageNo", Math.max(number(filters.get("page")), 1));
		pageTools.put("pageSize", rows);
		pageTools.put("recordCount", list.size());
		pageTools.put("pageCount", rows > 0 ? (list.size() + rows - 1) / rows : list.isEmpty() ? 0 : 1);
		page.put("pageTools", pageTools);
		return page;
	}

	/** The records of the page asked for by "page" and "rows" (all of them without rows). */
	private static List<Map<String, Object>> page(List<Map<String, Object>> records, Map<String, Object> paging) {
		int rows = number(paging.get("rows"));
		int from = rows > 0 ? Math.max(number(paging.get("page")) - 1, 0) * rows : 0;
		int to = rows > 0 ? Math.min(from + rows, records.size()) : records.size();
		return from < to ? new ArrayList<>(records.subList(from, to)) : new ArrayList<>();
	}

	/** The field holding the parent's code: channelCode -> channelPcode. */
	private static String parentKey(String codeKey) {
		return codeKey.substring(0, codeKey.length() - "Code".length()) + "Pcode";
	}

	private static boolean isObject(Object value) {
		String text = String.valueOf(value).trim();
		return value instanceof Map || value instanceof Collection || text.startsWith("{") || text.startsWith("[");
	}

	private static boolean isEmpty(Object value) {
		return null == value || "".equals(value);
	}

	private static boolean same(Object a, Object b) {
		if (b instanceof Collection) {
			return ((Collection<?>) b).stream().anyMatch(item -> same(a, item));
		}
		if (b instanceof String && (((String) b).contains(",") || ((String) b).startsWith("[")) && !b.equals(String.valueOf(a))) {
			// a comma list ("9,-2", "[1001,1002]") matches any of its values
			return same(a, List.of(((String) b).replaceAll("[\\[\\]\" ]", "").split(",")));
		}
		return String.valueOf(a).equals(String.valueOf(b));
	}

	private static int number(Object value) {
		try {
			return null == value ? 0 : Integer.parseInt(String.valueOf(value));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
