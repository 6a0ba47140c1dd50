package oracle.javatools.parser.util;

import oracle.javatools.buffer.ReadTextBuffer;

/**
 * A hashed table of keywords, looked up straight from the text of a buffer.
 * The hash of a word is built one character at a time with
 * {@link #computePartialHash}, starting from 0, so that a lexer can compute
 * it while it scans the word.
 */
public class KeywordTable
{
  /**
   * @param capacity the number of keywords the table will hold
   */
  public KeywordTable(int capacity)
  {
    int size = 1;
    while (size < capacity * 2)
    {
      size <<= 1;
    }
    buckets = new Entry[size];
  }

  /**
   * Set whether words match only with the same case. Set it before adding
   * keywords.
   * @param caseSensitive true if case matters
   */
  public void setCaseSensitivity(boolean caseSensitive)
  {
    this.caseSensitive = caseSensitive;
  }

  /**
   * Add a keyword.
   * @param word the keyword
   * @param token the token returned for it
   */
  public void addKeyword(String word, int token)
  {
    int hash = 0;
    for (int i = 0; i < word.length(); i++)
    {
      hash = computePartialHash(word.charAt(i), hash);
    }
    int index = hash & (buckets.length - 1);
    buckets[index] = new Entry(word.toCharArray(), token, hash, buckets[index]);
  }

  /**
   * Add one character to a hash.
   * @param c the character
   * @param hash the hash of the characters before it, 0 for the first
   * @return the hash including the character
   */
  public static int computePartialHash(char c, int hash)
  {
    return hash * 31 + Character.toLowerCase(c);
  }

  /**
   * Look up the word of a text range.
   * @param buffer the text
   * @param start the offset of the word
   * @param end the offset after the word
   * @param hash the hash of the word
   * @return the token of the keyword, or -1 if the word is none
   */
  public int lookupKeyword(ReadTextBuffer buffer, int start, int end, int hash)
  {
    int length = end - start;
    for (Entry entry = buckets[hash & (buckets.length - 1)]; entry != null;
         entry = entry.next)
    {
      if (entry.hash != hash || entry.word.length != length)
      {
        continue;
      }
      int i = 0;
      while (i < length && matches(entry.word[i], buffer.getChar(start + i)))
      {
        i++;
      }
      if (i == length)
      {
        return entry.token;
      }
    }
    return -1;
  }

  private boolean matches(char keywordChar, char c)
  {
    if (keywordChar == c)
    {
      return true;
    }
    return !caseSensitive &&
      Character.toLowerCase(keywordChar) == Character.toLowerCase(c);
  }

  private static final class Entry
  {
    Entry(char[] word, int token, int hash, Entry next)
    {
      this.word = word;
      this.token = token;
      this.hash = hash;
      this.next = next;
    }

    final char[] word;
    final int token;
    final int hash;
    final Entry next;
  }

  private final Entry[] buckets;
  private boolean caseSensitive = true;
}
