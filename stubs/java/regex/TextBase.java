package regex;

/**
 * Stand-in for the Kotlin stdlib's StringsKt__StringNumberConversionsJVMKt, the package-private
 * part of the kotlin.text.StringsKt facade that IntParsingKt extends. It has no members.
 */
public abstract class TextBase {
}
