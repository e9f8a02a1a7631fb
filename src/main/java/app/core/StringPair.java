/*
 * Ordered pair of strings whose equality and hashing accept null in either slot.
 */
package app.core;

public class StringPair
{
  private String first;
  private String second;

  public StringPair(String first, String second)
  {
    this.first = first;
    this.second = second;
  }

  private boolean safeEquals(String s1, String s2)
  {
    // The same reference, including both null, counts as equal; otherwise a single null means
    // unequal.
    if (s1 == s2)
      return true;
    if (s1 == null || s2 == null)
      return false;
    return s1.equals(s2);
  }

  private int nullSafeHash(String s)
  {
    // Null hashes to 1. Example: ("a", null) gives 97 + 1*31 = 128, while (null, "a") gives 1 +
    // 97*31 = 3008, so slot order matters.
    return (s == null) ? 1 : s.hashCode();
  }

  public String getFirst()
  {
    return first;
  }

  @Override
  public boolean equals(Object obj)
  {
    // The instanceof test also rejects null, and a subclass instance with equal fields compares
    // equal.
    if (!(obj instanceof StringPair))
      return false;
    if (obj == this)
      return true;
    StringPair q = (StringPair) obj;
    return (safeEquals(this.first, q.first) && safeEquals(this.second, q.second));
  }

  @Override
  public int hashCode()
  {
    return nullSafeHash(this.first) + (nullSafeHash(this.second) * 31);
  }

  public String getSecond()
  {
    return second;
  }
}
