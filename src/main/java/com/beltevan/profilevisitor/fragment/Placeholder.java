/*
 * Declares an empty package-private class with no members.
 */
package com.beltevan.profilevisitor.fragment;

class Placeholder {
}
