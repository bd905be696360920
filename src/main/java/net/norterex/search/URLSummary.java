package net.norterex.search;

/**
 * One page to index: title and body are searchable, the other fields are stored for display.
 */
public class URLSummary {
	public String url;
	public String title;
	public String type;
	public String date;
	public String desc;
	/**
	 * Searched, but hits leave it out, so its key reads null.
	 */
	public String body;
}
