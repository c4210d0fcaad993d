// Plain stand-in for merged library internals (ConstraintLayout solver variable: its package-private strength vector).
package solver;

public class SolverVariable {
    public Object[] strengthVector;
}
