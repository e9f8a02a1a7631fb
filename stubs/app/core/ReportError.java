/*
 * Stand-ins for app.core.ReportError and the report types that CrashReporter builds from the native
 * protection library's two-digit error codes (the library cannot be had; the tree holds only
 * CrashReporter, MessageException and StorageException). Each carries only its message.
 */
package app.core;

public class ReportError extends Error {

    public ReportError(String message) {
        super(message);
    }
}

class UnknownReport extends ReportError {

    UnknownReport(String message) {
        super(message);
    }
}

class CodeZeroReport extends ReportError {

    CodeZeroReport(String message) {
        super(message);
    }
}

class CodeOneReport extends ReportError {

    CodeOneReport(String message) {
        super(message);
    }
}

class CodeTwoReport extends ReportError {

    CodeTwoReport(String message) {
        super(message);
    }
}

class CodeThreeReport extends ReportError {

    CodeThreeReport(String message) {
        super(message);
    }
}

class CodeFourReport extends ReportError {

    CodeFourReport(String message) {
        super(message);
    }
}

class CodeFiveReport extends ReportError {

    CodeFiveReport(String message) {
        super(message);
    }
}

class CodeSixReport extends ReportError {

    CodeSixReport(String message) {
        super(message);
    }
}

class CodeSevenReport extends ReportError {

    CodeSevenReport(String message) {
        super(message);
    }
}

class CodeEightReport extends ReportError {

    CodeEightReport(String message) {
        super(message);
    }
}

class RangeNineToSeventeenReport extends ReportError {

    RangeNineToSeventeenReport(String message) {
        super(message);
    }
}

class CodeEighteenNineteenReport extends ReportError {

    CodeEighteenNineteenReport(String message) {
        super(message);
    }
}

class CodeTwentyReport extends ReportError {

    CodeTwentyReport(String message) {
        super(message);
    }
}

class CodeTwentyOneReport extends ReportError {

    CodeTwentyOneReport(String message) {
        super(message);
    }
}

class CodeTwentyTwoReport extends ReportError {

    CodeTwentyTwoReport(String message) {
        super(message);
    }
}

class CodeTwentySevenReport extends ReportError {

    CodeTwentySevenReport(String message) {
        super(message);
    }
}

class CodeTwentyEightReport extends ReportError {

    CodeTwentyEightReport(String message) {
        super(message);
    }
}

class CodeThirtyOneReport extends ReportError {

    CodeThirtyOneReport(String message) {
        super(message);
    }
}
