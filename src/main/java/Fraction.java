/*
 * Mutable int fraction used for class priors, counts and scores. multiply and add build a new
 * Fraction and reduce it with simplify, which divides both parts by the result of gcd.
 * diagonalFraction and toSubscript render numbers with superscript and subscript digits for table
 * cells and headers. simplify, the increase methods and diagonalFraction(true) change this object
 * in place, so every holder of a shared Fraction sees those edits.
 */
import java.util.List;

public class Fraction {

    private int numerator;
    private int denominator;

    public Fraction(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public int getNumerator() {
        return numerator;
    }

    public void setNumerator(int numerator) {

        this.numerator = numerator;
    }

    public int getDenominator() {
        return denominator;
    }

    public void increaseNumerator() {
        this.numerator += 1;
    }

    public void increaseDenominator() {
        this.denominator += 1;
    }

    /**
     * Reduces in place and returns this. Values with a part of 0 or 1 are left as they are, which
     * also keeps gcd from dividing by zero. Example: 4/6 becomes 2/3.
     */
    public Fraction simplify() {
        if (numerator > 1 && denominator > 1) {
            int gcd = gcd();
            numerator /= gcd;
            denominator /= gcd;
        }
        return this;
    }

    /**
     * Runs Euclid's remainder loop on the larger and the smaller part. For 6 and 4 it sees
     * remainder 2, then 0, and returns 2, the last non-zero divisor.
     */
    private int gcd() {
        int gcd = 1, rest = 1;
        int dividend, divisor;
        if (numerator < denominator) {
            dividend = denominator;
            divisor = numerator;
        } else {
            dividend = numerator;
            divisor = denominator;
        }
        do {
            gcd = divisor;
            rest = dividend % divisor;
            dividend = divisor;
            divisor = rest;
        } while (rest != 0);
        return gcd;
    }

    /**
     * With extractedWholes the whole part is split off and numerator is cut to the remainder in
     * place, so 7/3 renders as 2 ¹ ⁄ ₃. Without it, 7/3 renders as ⁷ ⁄ ₃.
     */
    public String diagonalFraction(boolean extractedWholes) {
        char numeratorDigits[] = {'⁰', '¹', '²', '³', '⁴', '⁵', '⁶', '⁷', '⁸', '⁹'};
        char denominatorDigits[] = {'₀', '₁', '₂', '₃', '₄', '₅', '₆', '₇', '₈', '₉'};
        char fractionSlash = '⁄';
        String wholeStr = "";
        if (extractedWholes) {
            int whole = numerator / denominator;
            if (whole != 0) {
                wholeStr = Integer.toString(whole) + " ";
                numerator %= denominator;
            }
        }
        String numeratorStr = new String();
        int num = numerator;
        int den = denominator;
        // Zero would skip the digit loop, so it is written out as a single superscript zero.
        if (num == 0) {
            numeratorStr = numeratorDigits[0] + numeratorStr;
        }
        while (num > 0) {
            numeratorStr = numeratorDigits[num % 10] + numeratorStr;
            num /= 10;
        }
        String denominatorStr = new String();
        while (den > 0) {
            denominatorStr = denominatorDigits[den % 10] + denominatorStr;
            den /= 10;
        }

        return wholeStr + numeratorStr + " " + fractionSlash + " " + denominatorStr;
    }

    public Fraction multiply(int numerator, int denominator) {
        int newNumerator = this.numerator * numerator;
        int newDenominator = this.denominator * denominator;
        return new Fraction(newNumerator, newDenominator).simplify();
    }

    /**
     * A 0/0 this, a sum with nothing in it yet, gives a copy of the addend. Otherwise a zero
     * numerator returns this object itself rather than a copy, and any other addend is
     * cross-multiplied, so 1/2 plus 1/3 gives 5/6.
     */
    public Fraction add(int numerator, int denominator) {
        if (this.denominator == 0) {
            return new Fraction(numerator, denominator);
        }
        if (numerator == 0) {
            return this;
        }
        int newNumerator = this.numerator * denominator + this.denominator * numerator;
        int newDenominator = this.denominator * denominator;
        return new Fraction(newNumerator, newDenominator).simplify();
    }

    public double doubleValue() {
        return (double) numerator / denominator;
    }

    /**
     * Starts from the first element and folds the rest in with add, so 0/0 elements add nothing.
     * The list must hold at least one element, and the result can be that first element itself.
     */
    public static Fraction sumFractions(List<Fraction> fractionsToSum) {
        Fraction sumFraction = fractionsToSum.get(0);
        for (int i = 0; i < fractionsToSum.size() - 1; i++) {
            Fraction nextFraction = fractionsToSum.get(i + 1);
            sumFraction = sumFraction.add(nextFraction.getNumerator(), nextFraction.getDenominator());
        }
        return sumFraction;
    }

    /**
     * Builds the digits from least to most significant, so 12 gives ₁₂. Negative numbers give an
     * empty string.
     */
    public static String toSubscript(int num) {
        char digits[] = {'₀', '₁', '₂', '₃', '₄', '₅', '₆', '₇', '₈', '₉'};
        String subStr = new String();
        if (num == 0) {
            subStr = digits[0] + subStr;
        }
        while (num > 0) {

            subStr = digits[num % 10] + subStr;
            num /= 10;
        }

        return subStr;
    }
}
