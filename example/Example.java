/*
 * Adds three URLSummary records through one Indexer and closes it before opening a Search on the
 * same folder, then prints each result with its toString.
 */
import java.util.ArrayList;

import org.apache.lucene.analysis.standard.StandardAnalyzer;

import net.norterex.search.Indexer;
import net.norterex.search.Search;
import net.norterex.search.URLSummary;

/**
 * Indexes a few pages into the folder given first, then prints each hit of the query given second.
 */
public class Example {
	public static void main(String args[]) throws Exception {
		String pages[] = {"Lucene is a search library in Java", "Java is a language", "Tea is a drink"};
		Indexer ix = new Indexer(args[0], StandardAnalyzer.STOP_WORDS, true);
		for (int i = 0 ; i < pages.length ; i++) {
			URLSummary u = new URLSummary();
			u.url = "http://example.org/" + i;
			// The title is the text before the first space, "Lucene" for the first page; a page
			// without a space makes indexOf return -1 and substring throw.
			u.title = pages[i].substring(0, pages[i].indexOf(' '));
			u.type = "text/html";
			u.date = "2026-12-12";
			u.desc = u.body = pages[i];
			ix.add(u);
		}
		ix.close();

		Search s = new Search(args[0], StandardAnalyzer.STOP_WORDS);
		ArrayList results = s.search(args[1]);
		for (int i = 0 ; i < results.size() ; i++)
			System.out.println(results.get(i));
		s.close();
	}
}
