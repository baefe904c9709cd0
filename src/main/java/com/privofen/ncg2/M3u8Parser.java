/*
 * Checks whether an HLS playlist points to an NCG key file and, if it does, extracts the content
 * and service IDs. parse fetches the first 1024 bytes of the playlist and looks for an #EXT-X-KEY
 * URI. If there is none, it follows the first #EXT-X-STREAM-INF variant one level down and looks
 * again. parseKeyFile then fetches the head of the key file and reads its cid and sid tags, which
 * the getters report.
 */
package com.privofen.ncg2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class M3u8Parser {

	private String m3u8Url;
	private String m3u8Content;
	private String keyFileContent;
	
	private String contentId;
	private String serviceId;
	
	private String keyUri;
	private boolean hasKeyFile;
	
	
	private void parseKeyFile() throws Ncg2Exception, IOException {
		keyFileContent = fetchHead(keyUri, 1024);
		
		if (keyFileContent.startsWith("NCGFILE_HEADER")) {
			int contentIdStartPos = keyFileContent.lastIndexOf("<cid>");
			
			if (contentIdStartPos == -1) {
				throw new Ncg2Exception("Invalid NCG KeyFile.");
			}
			
			int contentIdEndPos = keyFileContent.lastIndexOf("</cid>");
			
			// lastIndexOf takes the last tag in the 1024-character head, and +5 skips the five
			// characters of "<cid>". The sid lookup below works the same way.
			contentId = keyFileContent.substring(contentIdStartPos + 5, contentIdEndPos);
			
			int serviceIdStartPos = keyFileContent.lastIndexOf("<sid>");
			
			if (serviceIdStartPos == -1) {
				throw new Ncg2Exception("Invalid NCG KeyFile.");
			}
			
			int serviceIdEndPos = keyFileContent.lastIndexOf("</sid>");
			
			serviceId = keyFileContent.substring(serviceIdStartPos + 5, serviceIdEndPos);
			
			hasKeyFile = true;
		} else {
			// A key file without the header leaves hasKeyFile false and does not change contentId
			// or serviceId.
			hasKeyFile = false;
		}
	}

	
	
	
	/**
	 * Returns at most size bytes as text. With the agent's HTTP client, the whole body is
	 * downloaded, cut to size bytes and decoded as UTF-8. Without it, a Range request asks for
	 * only the first size bytes.
	 */
	private String fetchHead(String url, int size) throws Ncg2HttpException, IOException {
		Ncg2Agent.HttpClient client = Ncg2AgentHolder.getAgent().getHttpClient();
		
		if (client != null) {
			try {
				byte[] buffer = client.getBytes(url, null);
				
				return new String(buffer, 0, Math.min(buffer.length, size), "UTF-8");
				
			} catch (Ncg2Agent.NcgHttpRequestException e) {
				throw new Ncg2HttpException(e, url, e.getMessage(), e.getCode());
			}
		} else {
			InputStream stream = null;
			HttpURLConnection conn = null;
	
			try {
				conn = (HttpURLConnection) (new URL(url)).openConnection();
		
				// For size 1024 the header reads "bytes=0-1023", an inclusive range of 1024 bytes.
				conn.setRequestProperty("Range", String.format("bytes=0-%d", size-1));
				
				conn.setRequestMethod("GET");
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				
				conn.connect();
				
				int responseCode = conn.getResponseCode();
				String responseMsg = conn.getResponseMessage();
				
				// 206 is the partial-content reply to the Range header. A 200 reply sends the full
				// body, and the read loop still stops after size bytes.
				if (responseCode != 200 && responseCode != 206) {
					throw (new Ncg2HttpException(url, responseMsg, responseCode));
				}
				
				stream = conn.getInputStream();
				
				byte[] buffer = new byte[size];
				int offset = 0;
	
				for (;;) {
					int read = stream.read(buffer, offset, size - offset);
					
					if (read <= 0) {
							break;
					}
					
					offset += read;
					
					if (offset >= size) {
							break;
					}
				}
				
				// These bytes are decoded with the platform default charset, unlike the UTF-8
				// decoding in the client path.
				return new String(buffer, 0, offset);
					
			} finally {
				if (stream != null) {
					stream.close();
				}
				
				if (conn != null) {
					conn.disconnect();
				}
			}
		}
	
	}


	/**
	 * A relative URI is joined to m3u8Url up to its last '/'. For a playlist URL ending in
	 * "/a/list.m3u8" and a URI of "k.key", the result ends in "/a/k.key". Values starting with
	 * "http" are used unchanged.
	 */
	private String findKeyUri() throws IOException {
		int index = m3u8Content.indexOf("#EXT-X-KEY");
		
		if (index != -1) {
			int start = m3u8Content.indexOf("URI=\"", index);
			
			if (start == -1) {
				throw new IOException("Invalid M3U8 Content.");
			}
			
			// 5 is the length of URI=" so start lands on the first character of the URI.
			start += 5;
			
			int end = m3u8Content.indexOf("\"", start);
			
			if (end == -1) {
				throw new IOException("Invalid M3U8 Content.");
			}
			
			String keyUri = m3u8Content.substring(start, end);
	
			if (!keyUri.startsWith("http")) {
				int urlBase = m3u8Url.lastIndexOf("/");
				
				keyUri = m3u8Url.substring(0, urlBase+1) + keyUri;
			}
			
			return keyUri;
		}
		
		return null;
	}
	
	
	/**
	 * Returns the line after the first #EXT-X-STREAM-INF tag. That line must end with a newline
	 * inside the fetched head, otherwise an exception is thrown.
	 */
	private String findStreamInfUri() throws Ncg2Exception {
		int index = m3u8Content.indexOf("#EXT-X-STREAM-INF");
		
		if (index != -1) {
			int start = m3u8Content.indexOf("\n", index);
			
			if (start == -1) {
				throw new Ncg2Exception("Invalid M3U8 Content.");
			}
			
			start++; // after switch-return char
			
			int end = m3u8Content.indexOf("\n", start);
			
			if (end == -1) {
				throw new Ncg2Exception("Invalid M3U8 Content.");
			}
			
			return m3u8Content.substring(start, end);
		}
		
		return null;
	}
	
	
	public void parse(String m3u8) throws Ncg2Exception, IOException {

		this.m3u8Url = m3u8;

		m3u8Content = fetchHead(m3u8, 1024);

		if (m3u8Content.indexOf("#EXTM3U") == -1) {
			throw new IOException("Invalid M3U8 Content.");
		}

		// 바로 키정보가 있는지 체크
		String keyUri = findKeyUri();
		
		// Only the fetched head is scanned, so tags beyond the first 1024 bytes are never found.
		if (keyUri == null || keyUri.length() == 0) {
			// VOD에서 리스트 선택이 들어가 있는 M3U8는 여기로
			
			String streamInf = findStreamInfUri();
			
			if (streamInf == null || streamInf.length() <= 0) {
				return;
			}
			
			if (!streamInf.startsWith("http")) {
				int urlBase = m3u8Url.lastIndexOf("/");
				
				streamInf = m3u8Url.substring(0, urlBase+1) + streamInf;
			}
			
			m3u8Content = fetchHead(streamInf, 1024);
			// m3u8Url switches to the variant so that a relative key URI resolves against the
			// variant's directory.
			m3u8Url = streamInf;
			
			keyUri = findKeyUri();
			
			if (keyUri == null || keyUri.length() == 0) {
				return;
			}
		}
		
		// keyUri is set only on this path; the early returns leave the results of any earlier
		// parse in place.
		this.keyUri = keyUri;
		
		parseKeyFile();
	}
	
	
	
	public String getContentId() {
		return contentId;
	}
	
	public String getKeyUri() {
		return keyUri;
	}
	
	public String getServiceId() {
		return serviceId;
	}
	
	/**
	 * Becomes true only after parseKeyFile finds the NCGFILE_HEADER prefix.
	 */
	public boolean isEncrypted() {
		return hasKeyFile;
	}
	
	
	
	
}
