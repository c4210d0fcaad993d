// Plain stand-in for merged library internals: one of MultiRoleHolder's supertypes, whose members the release build
// dropped; the code shows nothing more of it.
package support;

public interface MergedSupertype {
}
