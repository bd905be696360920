/*
 * Runs text queries against a Lucene index and returns each hit as a map. The constructor opens
 * one searcher for all calls. Each search parses the query against the body field with the given
 * stopwords, then copies the stored fields and the score of each hit. Close releases the searcher.
 */
package net.norterex.search;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Searcher;

public class Search {
	private Searcher searcher;
	private String[] stopwords;

	public Search(String indexDir, String stopwords[]) throws IOException {
		this.stopwords = stopwords;
		searcher = new IndexSearcher(indexDir);
	}

	/**
	 * Field names copied from each hit into its result map.
	 */
	final private String attrib[] = {"url", "title", "desc", "date", "type"};
	
	public ArrayList search(String str) throws Exception {
	    // Start 0 and an Integer.MAX_VALUE cap return every hit.
	    return search(str, 0, Integer.MAX_VALUE);
	}

	public ArrayList search(String str, int start, int hits) throws Exception {
		Query query = QueryParser.parse(str, "body", new StandardAnalyzer(stopwords));
		Hits hitarr = searcher.search(query);

	    ArrayList results = new ArrayList(hitarr.length());
		// Skips the first start hits and stops after hits results; for example, start 10 and hits
		// 10 with 15 matches gives entries 10 to 14.
		for (int i = start ; (results.size() < hits) && (i < hitarr.length()) ; i++) {
		    HashMap m = new HashMap();
		    for (int j = 0 ; j < attrib.length ; j++)
		        m.put(attrib[j], hitarr.doc(i).get(attrib[j]));
		    // Relevance score is boxed so it fits in the map.
		    m.put("score", new Float(hitarr.score(i)));
		    results.add(m);
		}
		return results;
	}

	public void close() throws Exception {
		searcher.close();
	}
}
