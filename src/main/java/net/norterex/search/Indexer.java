/*
 * Writes URLSummary records into a Lucene index. The constructor opens the writer, add turns each
 * record into a Document and appends it, and close optimizes and then closes the writer, so close
 * must come last.
 */
package net.norterex.search;

import java.io.File;
import java.io.IOException;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexWriter;

public class Indexer {
	private String indexDir;
	private IndexWriter index;
	private int bytes;

	public Indexer(String path, String stopwords[], boolean create) throws IOException {
	    index = new IndexWriter(new File(path), new StandardAnalyzer(stopwords), create);
	}

	public void close() throws IOException {
		index.optimize();
		index.close();
	}

	public void add(URLSummary u) throws IOException {
		Document doc = new Document();
		doc.add(Field.UnIndexed("url", u.url));
		doc.add(Field.Text("title", u.title));
		doc.add(Field.UnIndexed("type", u.type));
		doc.add(Field.UnIndexed("date", u.date));
		doc.add(Field.UnIndexed("desc", u.desc));
		// Body is indexed for search but not stored, so hits cannot return its text.
		doc.add(Field.UnStored("body", u.body));

		// The lock keeps the byte count and the append as one step when several threads add at
		// once.
		synchronized(this) {
			bytes += u.body.length();
			index.addDocument(doc);
		}
	}

}
