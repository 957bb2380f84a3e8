// Stand-in: the smallest form of an outside interface that Principal implements under this
// shrunk name; nothing in the app calls it.
package a2;

public interface r_2 {
    void o(s2.a_2 reward);
}
