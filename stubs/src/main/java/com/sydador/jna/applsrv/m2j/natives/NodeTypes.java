package com.sydador.jna.applsrv.m2j.natives;

/**
 * Stand-in for the native enumeration {@code NodeTypes} of workflow process nodes.
 */
public enum NodeTypes {
	NodeStart, NodeEnd, NodeTask,
	NodeAndGateway, NodeJoinAndGateway, NodeOrGateway, NodeJoinOrGateway, NodeXOrGateway, NodeJoinXOrGateway,
	NodeSubProcessAsync, NodeSubProcessSync
}
