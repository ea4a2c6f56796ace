// Stand-in for a chooser of a result for an option.
package o6;

public interface x_2 {
    w_2 k(c0_2 option);
}
