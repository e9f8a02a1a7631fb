package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;

import java.util.Arrays;

/**
 * Model class that describes a theme instance.
 */
public final class ThemeDescriptor {
  private final ThemeSource source;
  private final String[] names;
  private final int level;
  private final String title;
  private final String subtitle;
  private final String description;
  private final int themeResId;

  ThemeDescriptor(
          ThemeSource source,
          String[] names,
          int level,
          String title,
          String subtitle,
          String description,
          int themeResId) {
    this.source = source;
    // The array is copied so that later changes by the caller cannot alter this descriptor. A null
    // names array throws NullPointerException.
    this.names = names.clone();
    this.level = level;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
    this.themeResId = themeResId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ThemeDescriptor that = (ThemeDescriptor) o;
    // Only names and level decide equality. Descriptors that differ only in source, text or style
    // are equal.
    return Arrays.equals(names, that.names) && level == that.level;
  }

  /** Returns the description of the theme. */
  @NonNull
  public String getDescription() {
    return description;
  }

  @Override
  public int hashCode() {
    // This is consistent with equals. Identical names at level 1 and level 2 give hashes that
    // differ by 1.
    return 31 * Arrays.hashCode(names) + level;
  }

  /** Returns the subtitle of the theme. */
  @NonNull
  public String getSubtitle() {
    return subtitle;
  }

  /** Returns this theme object's style's resource ID. */
  @StyleRes
  public int getThemeResId() {
    return themeResId;
  }

  /** Returns this theme object's names. */
  @NonNull
  public String[] getNames() {
    // This returns a copy, so changes made by the caller are not reflected here.
    return names.clone();
  }

  /** Returns this theme object's source. */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  @NonNull
  public ThemeSource getSource() {
    return source;
  }

  /** Returns the level of the theme. */
  public int getLevel() {
    return level;
  }

  @Override
  public String toString() {
    // The labels come from StringTable. Each text field is closed with a quote character.
    return StringTable.get(14883)
            + source
            + StringTable.get(14884)
            + Arrays.toString(names)
            + StringTable.get(14885)
            + level
            + StringTable.get(14886)
            + title
            + '\''
            + StringTable.get(14887)
            + subtitle
            + '\''
            + StringTable.get(14888)
            + description
            + '\''
            + StringTable.get(14889)
            + themeResId
            + '}';
  }

  /** Returns the title of the theme. */
  @NonNull
  public String getTitle() {
    return title;
  }
}
