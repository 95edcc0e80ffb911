package unnamed;

import com.google.common.base.Platform;

/**
 * Pattern wrapper whose concrete implementation is chosen by Platform. Callers depend only on
 * these abstract methods.
 */
public abstract class RegexPattern {
    
    /**
     * Returns whether the platform's pattern compiler is PCRE-like.
     */
    public static boolean isPcreLike() {
        return Platform.patternCompilerIsPcreLike();
    }
    
    /**
     * Compiles a regular expression into a pattern.
     *
     * @param pattern The expression to be compiled.
     */
    public static RegexPattern compile(String pattern) {
        // Delegates to Platform, which picks the pattern implementation. No flags are passed here.
        return Platform.compilePattern(pattern);
    }
    
    /**
     * Returns flags used when created this pattern.
     */
    public abstract int flags();
    
    /**
     * Returns the pattern string for this pattern.
     */
    public abstract String pattern();
    
    /**
     * Creates a matcher that will match the given input against this pattern.
     *
     * @param input The char sequence to be matched.
     */
    public abstract RegexMatcher matcher(CharSequence input);
    
    @Override
    public abstract String toString();
    
}
