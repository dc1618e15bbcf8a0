/*
 * Stand-in for the platform's file service (fm.file.saveFile): writes each file sent to the folder of the
 * setting platform.files, under <rootPath><fileCode>.<type>, and keeps its record (with that path as fileUrl,
 * and the type taken from the file's name when not given) in the store's "File" collection; answers the record.
 * A file without a code is numbered past the numbers naming the files already in the folder (kept over restarts).
 * fm.file.saveFiles: the zip sent is unpacked and each file in it kept so, named by its entry (fileName and fileRemark,
 * less the entry's folders), under the tenant's folder with the fileSort given; answers the list of their records.
 */
package com.yqbsoft.laser.service.fm;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.esb.core.router.PlatformService;
import com.yqbsoft.laser.service.suppercore.file.FileBean;

@Component
public class FileStore implements PlatformService {

	private final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	@Value("${platform.files:target/files}")
	private String folder;

	@Override
	public boolean handles(String apiCode) {
		return "fm.file.saveFile".equals(apiCode) || "fm.file.saveFiles".equals(apiCode);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object invoke(String apiCode, Map<String, Object> params, InternalRouter router) {
		try {
			List<FileBean> files = mapper.readValue(String.valueOf(params.get("fileBeanList")), new TypeReference<List<FileBean>>() {
			});
			// the callers send the content Base64-encoded
			byte[] content = Base64.getMimeDecoder().decode(files.get(0).getBytes());
			if ("fm.file.saveFiles".equals(apiCode)) {
				List<Object> kept = new ArrayList<>();
				try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(content))) {
					for (ZipEntry entry = zip.getNextEntry(); null != entry; entry = zip.getNextEntry()) {
						if (entry.isDirectory()) {
							continue;
						}
						String name = Paths.get(entry.getName()).getFileName().toString();
						Map<String, Object> record = new LinkedHashMap<>();
						record.put("fileName", name);
						record.put("fileRemark", name);
						record.put("fileSort", params.get("fileSort"));
						record.put("tenantCode", params.get("tenantCode"));
						record.put("rootPath", params.get("tenantCode") + "/");
						kept.add(mapper.readValue(String.valueOf(keep(record, name, zip.readAllBytes(), router)), Map.class));
					}
				}
				return mapper.writeValueAsString(kept);
			}
			Map<String, Object> record = mapper.readValue(String.valueOf(params.get("fmFileDomainBean")), Map.class);
			return keep(record, String.valueOf(files.get(0).getOriginalFilename()), content, router);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Keeps the file's content in the folder and its record in the store; answers the record. */
	private Object keep(Map<String, Object> record, String name, byte[] content, InternalRouter router) throws IOException {
		if (isEmpty(record.get("fileName"))) {
			record.put("fileName", name);
		}
		if (isEmpty(record.get("fileCtype"))) {
			record.put("fileCtype", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
		}
		if (isEmpty(record.get("fileCode"))) {
			record.put("fileCode", String.valueOf(lastNumber() + 1));
		}
		String code = mapper.readValue(String.valueOf(router.inInvoke("fm.file.addFile",
				Map.of("fmFileDomainBean", mapper.writeValueAsString(record)))), String.class);
		String url = (isEmpty(record.get("rootPath")) ? "" : record.get("rootPath")) + code + "." + record.get("fileCtype");
		Path path = Paths.get(folder, url);
		Files.createDirectories(path.getParent());
		Files.write(path, content);
		router.inInvoke("fm.file.updateFile", Map.of("fmFileDomainBean",
				mapper.writeValueAsString(Map.of("fileCode", code, "fileUrl", url))));
		return router.inInvoke("fm.file.getFile", Map.of("fileCode", code));
	}

	/** The highest number naming a file in the folder (its name before the type); 1000 when none. */
	private long lastNumber() throws IOException {
		if (!Files.isDirectory(Paths.get(folder))) {
			return 1000;
		}
		try (Stream<Path> files = Files.walk(Paths.get(folder))) {
			return files.map(file -> file.getFileName().toString().replaceFirst("\\..*", "")).filter(name -> name.matches("\\d{1,18}"))
					.mapToLong(Long::parseLong).max().orElse(1000);
		}
	}

	private static boolean isEmpty(Object value) {
		return null == value || "".equals(value);
	}
}
