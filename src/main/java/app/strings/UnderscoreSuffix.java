package app.strings;

public abstract class UnderscoreSuffix {

	/**
	 * Returns a builder holding the text plus a trailing underscore: "id" yields "id_", and null
	 * yields "null_".
	 */
	public static StringBuilder withUnderscore(String source) {
		return new StringBuilder().append(source).append('_');
	}

}
