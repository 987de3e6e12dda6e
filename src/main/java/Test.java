/**
 * Test decision system, the same as Dsystem with no additions.
 */
public class Test extends Dsystem {
}
