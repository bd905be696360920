/*
 * Tests Indexer and Search in temporary folders, reading each hit as a Map keyed by field name.
 * The helpers index pages with or without create and open and close one Search per query.
 */
package net.norterex.search;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Map;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SearchTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final String stop[] = StandardAnalyzer.STOP_WORDS;

	private static void index(String dir, boolean create, String pages[]) throws Exception {
		Indexer ix = new Indexer(dir, stop, create);
		for (int i = 0 ; i < pages.length ; i++) {
			URLSummary u = new URLSummary();
			// Url and title are both the page's first word, so hits are identified by it, e.g.
			// "apples".
			u.url = u.title = pages[i].substring(0, pages[i].indexOf(' '));
			u.type = "html";
			u.date = "2026";
			u.desc = "desc";
			u.body = pages[i];
			ix.add(u);
		}
		ix.close();
	}

	private static ArrayList search(String dir, String q, int start, int hits) throws Exception {
		Search s = new Search(dir, stop);
		ArrayList r = s.search(q, start, hits);
		s.close();
		return r;
	}

	private static Object get(ArrayList r, int i, String key) {
		return ((Map) r.get(i)).get(key);
	}

	private String threePages() throws Exception {
		String dir = tmp.newFolder().getPath();
		// The first page has "apple" twice and the second once, which the score check relies on;
		// the second also holds the stop word "the".
		index(dir, true, new String[] {"apples apple apple", "bananas and the apple bread", "cherries tart"});
		return dir;
	}

	@Test
	public void findsBodyAndTitleWordsButNotStopwords() throws Exception {
		Search s = new Search(threePages(), stop);
		ArrayList r = s.search("apple");
		assertEquals(2, r.size());
		assertEquals("apples", get(r, 0, "url"));
		assertEquals("apples", get(r, 0, "title"));
		assertEquals("desc", get(r, 0, "desc"));
		assertEquals("2026", get(r, 0, "date"));
		assertEquals("html", get(r, 0, "type"));
		// Body is searched but not returned in the hit map.
		assertNull(get(r, 0, "body"));
		assertEquals("bananas", get(r, 1, "url"));
		assertTrue(((Float) get(r, 0, "score")).floatValue() > ((Float) get(r, 1, "score")).floatValue());

		r = s.search("title:cherries");
		assertEquals(1, r.size());
		assertEquals("cherries", get(r, 0, "url"));
		// "tart" appears only in a body, never in a title, so the title field does not match it.
		assertTrue(s.search("title:tart").isEmpty());
		// "the" is a stop word, so it finds nothing even though the second page contains it.
		assertTrue(s.search("the").isEmpty());
		s.close();
	}

	@Test
	public void pagesThroughHits() throws Exception {
		String dir = threePages();
		ArrayList all = search(dir, "apple OR tart", 0, Integer.MAX_VALUE);
		assertEquals(3, all.size());
		// Start 1 with one hit gives the second entry of the full ranked list.
		ArrayList page = search(dir, "apple OR tart", 1, 1);
		assertEquals(1, page.size());
		assertEquals(get(all, 1, "url"), get(page, 0, "url"));
		// A start equal to the hit count gives an empty list, not an error.
		assertTrue(search(dir, "apple OR tart", 3, 5).isEmpty());
	}

	@Test
	public void createMakesNewIndexAndFalseAddsToIt() throws Exception {
		// The folder does not exist yet, and create set to true builds it.
		String dir = tmp.getRoot().getPath() + "/new";
		index(dir, true, new String[] {"one word"});
		index(dir, false, new String[] {"two word"});
		assertEquals(2, search(dir, "word", 0, 10).size());
		// Create set to true again drops the two earlier pages and leaves only "three".
		index(dir, true, new String[] {"three word"});
		ArrayList r = search(dir, "word", 0, 10);
		assertEquals(1, r.size());
		assertEquals("three", get(r, 0, "url"));
	}
}
