// Plain stand-in for merged library internals (unreached): appcompat MenuPresenter.
package widget;

public interface MenuPresenter {
}
