/*
 * Enumerates the two cache file suffixes; toString returns the literal suffix, dot included.
 */
package app.network;

public enum FileExtension {
  JSON(".json"),
  ZIP(".zip");

  public final String extension;

  FileExtension(String extension) {
    this.extension = extension;
  }

  @Override public final String toString() {
    return extension;
  }
}
