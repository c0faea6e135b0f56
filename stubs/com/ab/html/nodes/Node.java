// Stand-in for the HTML parser's node type, which BANanoHTMLBlock holds; the library calls none of its members.
package com.ab.html.nodes;

public class Node {
}
