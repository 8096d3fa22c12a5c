// Word selection for BTWebView: a double tap selects the word under the finger (rangy) and
// reports it, with its bounds in view pixels, to the BTWebViewBridge interface.
var android = window.android || {};

android.selection = {

    // x, y: the tap in view pixels.
    selectWordAt: function (x, y) {
        var ratio = window.devicePixelRatio || 1;
        var caret = document.caretRangeFromPoint(x / ratio, y / ratio);
        if (!caret || caret.startContainer.nodeType !== Node.TEXT_NODE) {
            return;
        }
        var node = caret.startContainer;
        var text = node.data;
        var start = caret.startOffset;
        var end = caret.startOffset;
        var separator = /[\s.,;:!?"'()\[\]{}<>\u00ab\u00bb\u201c\u201d\u2018\u2019\u2014\u2013]/;
        while (start > 0 && !separator.test(text.charAt(start - 1))) {
            start--;
        }
        while (end < text.length && !separator.test(text.charAt(end))) {
            end++;
        }
        if (start === end) {
            return;
        }
        var range = rangy.createRange();
        range.setStart(node, start);
        range.setEnd(node, end);
        rangy.getSelection().setSingleRange(range);

        var wordRange = document.createRange();
        wordRange.setStart(node, start);
        wordRange.setEnd(node, end);
        var rect = wordRange.getBoundingClientRect();
        BTWebViewBridge.onWordSelected(text.substring(start, end),
            Math.round(rect.left * ratio), Math.round(rect.top * ratio),
            Math.round(rect.right * ratio), Math.round(rect.bottom * ratio));
    },

    clearSelection: function () {
        rangy.getSelection().removeAllRanges();
    }
};
